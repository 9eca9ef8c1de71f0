/*
 * Stores the banner result of a panel request on the panel, replacing any earlier banner data.
 */
package app.gift.panel3;

import club.dratenia.mgvoice.core.model.BannerBean;
import club.dratenia.mgvoice.m_message.gift.panel_v2.IMGiftPanelV2;

import club.dratenia.mgvoice.m_login.BaseRequestCallback;

public final class GiftBannerCallback extends BaseRequestCallback {
    public final IMGiftPanelV2 panel;

    public GiftBannerCallback(IMGiftPanelV2 iMGiftPanelV2) {
        super(2);
        this.panel = iMGiftPanelV2;
    }

    @Override
    public final void handleResult(Object obj) {
        // The cast assumes the request delivers a `BannerBean`. A result of any other type throws
        // `ClassCastException` here.
        this.panel.bannerData = (BannerBean) obj;
    }
}
