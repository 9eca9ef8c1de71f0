/*
 * Only onAnimationEnd is overridden, and the adapter's other callbacks stay empty.
 */
package listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import club.dratenia.mgvoice.m_room.room.minimize.MiniRoomDialog;

/**
 * Dismisses the mini-room dialog once its closing animation ends.
 */
public final class MiniCloseAnimatorListener extends AnimatorListenerAdapter {
    public final MiniRoomDialog dialog;

    public MiniCloseAnimatorListener(MiniRoomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Allowing state loss avoids the exception a plain dismiss throws if the animation ends
        // after the host saved its state.
        dialog.dismissAllowingStateLoss();
    }
}
