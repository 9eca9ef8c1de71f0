/*
 * Drives a looping entry animation on an EnterAnimLayout: each end restarts layout.enterAnimator
 * until a cancel sets resetPending.
 */
package store.anim;

import android.animation.Animator;
import android.view.View;

import club.dratenia.mgvoice.store.widget.EnterAnimLayout;

public final class EnterAnimListener implements Animator.AnimatorListener {
    public final EnterAnimLayout layout;

    public EnterAnimListener(EnterAnimLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        layout.giftInfoView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Animator calls onAnimationEnd after onAnimationCancel, so the flag set on cancel stops
        // this restart.
        if (!layout.resetPending) {
            layout.enterAnimator.start();
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Hides the gift info that was shown at start.
        layout.giftInfoView.setVisibility(View.INVISIBLE);
        layout.resetPending = true;
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {

    }
}
