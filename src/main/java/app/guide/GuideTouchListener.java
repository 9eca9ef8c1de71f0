/*
 * Touch listener for a guide dialog: a touch strictly inside guideBounds tells the dialog's
 * presenter to close, if a presenter is set, and then dismisses the dialog.
 */
package app.guide;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import club.dratenia.mgvoice.core.guide_dialog.BaseGuideDialog;

public final class GuideTouchListener implements View.OnTouchListener {

    public final Rect guideBounds;
    public final BaseGuideDialog dialog;

    public GuideTouchListener(
            Rect guideBounds,
            BaseGuideDialog dialog) {
        this.guideBounds = guideBounds;
        this.dialog = dialog;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The bounds are exclusive, so a touch exactly on an edge, such as x equal to
        // guideBounds.left, does not close the dialog.
        if (event.getX() > guideBounds.left && event.getX() < guideBounds.right
                && event.getY() > guideBounds.top && event.getY() < guideBounds.bottom) {
            final MiniRoomCloseCallback presenter = dialog.getPresenter();
            if (presenter != null) {
                presenter.onClose();
            }
            dialog.dismiss();
        }
        // Returning true consumes every touch, inside the bounds or not, so the view's own touch
        // handling never runs.
        return true;
    }
}
