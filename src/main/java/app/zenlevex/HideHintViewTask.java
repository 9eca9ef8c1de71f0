/*
 * Runnable that hides the guide view's touch icon with GONE, so the icon also gives up its layout
 * space.
 */
package app.zenlevex;

import android.view.View;

import club.dratenia.mgvoice.ovo.gift.guide.OvoGiftGuideAnimView;

public final class HideHintViewTask implements Runnable {

    public final OvoGiftGuideAnimView view;

    public HideHintViewTask(OvoGiftGuideAnimView view) {
        this.view = view;
    }

    @Override
    public final void run(){
        // The icon is read when the task runs, and a null icon makes the task a no-op.
        View hintView = this.view.touchIconView;
        if (hintView != null) {
            hintView.setVisibility(View.GONE);
        }
    }
}
