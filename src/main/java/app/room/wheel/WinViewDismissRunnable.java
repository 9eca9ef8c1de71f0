package app.room.wheel;

import android.animation.ObjectAnimator;

import club.dratenia.mgvoice.m_room.room.minigame.widget.LuckyWheelWinView;

import com.github.jinatonic.confetti.ConfettiManager;

/**
 * Runnable that tears down the lucky wheel win view. It stops the confetti, tells the dismiss
 * listener, and cancels the given animator.
 */
public final class WinViewDismissRunnable implements Runnable {
    public final LuckyWheelWinView winView;
    public final ObjectAnimator animator;

    public WinViewDismissRunnable(LuckyWheelWinView winView, ObjectAnimator animator) {
        this.winView = winView;
        this.animator = animator;
    }

    @Override
    public final void run() {
        LuckyWheelWinView luckyWheelWinView = this.winView;
        ConfettiManager confettiManager = luckyWheelWinView.confettiController;
        if (confettiManager != null) {
            // Confetti is stopped before the listener runs, so the listener sees no effect still
            // emitting.
            confettiManager.terminate();
        }
        LuckyWheelWinView.OnWinDismissListener onWinDismissListener = luckyWheelWinView.dismissListener;
        if (onWinDismissListener != null) {
            onWinDismissListener.onDismiss();
        }
        // The animator is cancelled last, even when the view has no confetti or listener.
        this.animator.cancel();
    }
}
