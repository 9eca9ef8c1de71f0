package app.quadelio;

import club.dratenia.mgvoice.gift.panel.GiftLoading;
import club.dratenia.mgvoice.ovo.gift.panel.OvoQuadeLio;

public final class LoadingCallback implements GiftLoading.RetryListener {
    public final OvoQuadeLio panel;

    public LoadingCallback(OvoQuadeLio panel) {
        this.panel = panel;
    }

    /**
     * A retry from the loading view goes straight to finishLoading for this panel.
     */
    @Override
    public final void onRetry() {
        OvoQuadeLio.finishLoading(panel);
    }
}
