package app.zenlevex;

import android.animation.ObjectAnimator;

import club.dratenia.mgvoice.ovo.gift.guide.GiftWithTextView;

public final class StartGlowAnimationTask implements Runnable {

    public final GiftWithTextView view;

    public StartGlowAnimationTask(GiftWithTextView view) {
        this.view = view;
    }

    @Override
    public final void run(){
        GiftWithTextView view = this.view;
        // The task may run after the view has left the window. In that case it skips the scale
        // animation.
        if(view.isAttachedToWindow()) {
            ObjectAnimator animator = GiftWithTextView.scaleAnimOf(view);
            animator.start();
        }
    }
}
