/*
 * Runnable that puts the guide view's gift widget into its free state.
 */
package app.zenlevex;

import club.dratenia.mgvoice.ovo.gift.guide.GiftWithTextView;
import club.dratenia.mgvoice.ovo.gift.guide.OvoGiftGuideAnimView;

public final class DismissGiftGuideTask implements Runnable {
    public final OvoGiftGuideAnimView view;
    public DismissGiftGuideTask(OvoGiftGuideAnimView view) {
        this.view = view;
    }

    @Override
    public final void run(){
        GiftWithTextView giftView;
        giftView = this.view.giftWithTextView;
        // The widget is read when the task runs, not when it is built, and a null widget makes the
        // task a no-op.
        if (giftView != null) {
            giftView.showFreeState();
        }
    }
}
