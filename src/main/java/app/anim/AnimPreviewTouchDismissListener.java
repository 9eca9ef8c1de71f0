/*
 * Touch listener that dismisses the preview dialog as soon as any touch event reaches the view it
 * is attached to.
 */
package app.anim;

import android.view.MotionEvent;
import android.view.View;

import club.dratenia.mgvoice.core.anim.AnimPreviewDialog;

public final class AnimPreviewTouchDismissListener implements View.OnTouchListener {

    public final AnimPreviewDialog dialog;

    public AnimPreviewTouchDismissListener(AnimPreviewDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Returning true marks the event as consumed, so the view's own touch handling never sees it;
     * a single down event is enough to dismiss.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        dialog.dismiss();
        return true;
    }

}
