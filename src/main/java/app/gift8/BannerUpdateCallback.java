/*
 * Request callback that casts the delivered result to a banner model and stores it in the gift
 * panel's banner field, with no other refresh.
 */
package app.gift8;

import club.dratenia.mgvoice.core.model.BannerBean;
import club.dratenia.mgvoice.m_room.gift.widget.panel.GiftPanel;
import club.dratenia.mgvoice.m_login.BaseRequestCallback;

public final class BannerUpdateCallback extends BaseRequestCallback {
    public final GiftPanel panel;

    public BannerUpdateCallback(GiftPanel panel) {
        super(2);
        this.panel = panel;
    }

    @Override
    public final void handleResult(Object obj) {
        // The cast throws ClassCastException if the result is anything other than a BannerBean.
        BannerBean bannerBean = (BannerBean) obj;
        panel.bannerBean = bannerBean;
    }
}
