/*
 * Retry hook for the gift loading view: when a retry is requested, it calls the panel's
 * markCategoriesFailed and does nothing else.
 */
package app.gift8;

import club.dratenia.mgvoice.gift.panel.GiftLoading;
import club.dratenia.mgvoice.m_room.gift.widget.panel.GiftPanel;

public final class GiftLoadingListener implements GiftLoading.RetryListener {
    public final GiftPanel panel;

    public GiftLoadingListener(GiftPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onRetry() {
        panel.markCategoriesFailed();
    }
}
