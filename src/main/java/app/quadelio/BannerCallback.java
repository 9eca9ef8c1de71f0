/*
 * Request callback that stores a loaded banner on the OvoGiftPanel it was built with.
 */
package app.quadelio;

import club.dratenia.mgvoice.core.model.BannerBean;
import club.dratenia.mgvoice.m_login.BaseRequestCallback;
import club.dratenia.mgvoice.ovo.gift.panel.OvoGiftPanel;

public final class BannerCallback extends BaseRequestCallback {
    public final OvoGiftPanel panel;

    public BannerCallback(OvoGiftPanel panel) {
        super(2);
        this.panel = panel;
    }

    @Override
    public final void handleResult(Object result) {
        // A result of another type throws ClassCastException, while null passes the cast and
        // clears panel.bannerBean.
        BannerBean bannerBean = (BannerBean) result;
        panel.bannerBean = bannerBean;
    }
}
