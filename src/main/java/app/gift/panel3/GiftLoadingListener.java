/*
 * Handles a retry request from the gift loading view by calling the panel's `showCategoryError`.
 */
package app.gift.panel3;

import club.dratenia.mgvoice.gift.panel.GiftLoading;
import club.dratenia.mgvoice.m_message.gift.panel_v2.IMGiftPanelV2;

public final class GiftLoadingListener implements GiftLoading.RetryListener {
    public final IMGiftPanelV2 panel;

    public GiftLoadingListener(IMGiftPanelV2 iMGiftPanelV2) {
        this.panel = iMGiftPanelV2;
    }

    @Override
    public final void onRetry() {
        IMGiftPanelV2 iMGiftPanelV2 = this.panel;
        // No other work happens on retry; the panel method decides what is displayed.
        iMGiftPanelV2.showCategoryError();
    }
}
