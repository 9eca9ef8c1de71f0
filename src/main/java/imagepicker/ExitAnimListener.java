package imagepicker;

import android.animation.Animator;
import android.animation.ValueAnimator;

import club.dratenia.lib_ui.widget.TransitionDraweeView;

/**
 * The preview's exit transition: when the image has shrunk back (or at once, when there is
 * nothing to animate), the task closes the page.
 */
public final class ExitAnimListener extends TransitionDraweeView.TransitionListener {
    public final Runnable task;

    public ExitAnimListener(Runnable task) {
        this.task = task;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        task.run();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
    }
}
