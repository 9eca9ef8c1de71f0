/*
 * Retry handler for a GiftLoading view: it shows the loading state, then notifies the retry
 * listener.
 */
package app.gift.panel2;

import android.view.View;

import club.dratenia.mgvoice.gift.panel.GiftLoading;

public final class GiftLoadingClickListener implements View.OnClickListener {
    public final GiftLoading loading;

    public GiftLoadingClickListener(GiftLoading giftLoading) {
        this.loading = giftLoading;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GiftLoading giftLoading = this.loading;
        // The loading state is shown first, even when no retry listener is set, so the view
        // changes before any retry starts.
        giftLoading.showLoading();
        GiftLoading.RetryListener retryListener = giftLoading.getListener();
        if (retryListener != null) {
            retryListener.onRetry();
        }
    }
}
