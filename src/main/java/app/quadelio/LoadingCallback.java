/*
 * Answers a retry request from GiftLoading by passing the held panel to the static
 * OvoGiftPanel.finishLoading.
 */
package app.quadelio;

import club.dratenia.mgvoice.gift.panel.GiftLoading;
import club.dratenia.mgvoice.ovo.gift.panel.OvoGiftPanel;

public final class LoadingCallback implements GiftLoading.RetryListener {
    public final OvoGiftPanel panel;

    public LoadingCallback(OvoGiftPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onRetry() {
        OvoGiftPanel.finishLoading(panel);
    }
}
