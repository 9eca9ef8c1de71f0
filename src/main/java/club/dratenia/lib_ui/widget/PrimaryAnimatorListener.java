/*
 * Forwards the start and end events of a transition ValueAnimator to the TransitionDraweeView's
 * primaryListener. When the animation ends, it strips every listener from that animator. The
 * view's primaryListener field is read again on each callback rather than stored at construction.
 * So replacing or clearing it while the animation runs takes effect on the next event.
 */
package club.dratenia.lib_ui.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;

/**
 * 转场动画的监听器，将开始和结束事件转发给 {@link TransitionDraweeView} 的 primaryListener，
 * 并在动画结束后移除 {@link #animator} 上的所有监听器
 */
public final class PrimaryAnimatorListener implements Animator.AnimatorListener {

    /**
     * Read on every callback so that the current primaryListener is used, including null, which
     * simply skips forwarding.
     */
    public final TransitionDraweeView view;
    public final ValueAnimator animator;

    public PrimaryAnimatorListener(TransitionDraweeView view, ValueAnimator animator) {
        this.view = view;
        this.animator = animator;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        final TransitionDraweeView.TransitionListener listener = view.primaryListener;
        if (listener != null) {
            listener.onAnimationStart(animation);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        final TransitionDraweeView.TransitionListener listener = view.primaryListener;
        if (listener != null) {
            listener.onAnimationEnd(animation);
        }

        //删除自己持有的所有类型的监听器
        animator.removeAllUpdateListeners();
        // This also removes this listener itself, so if the same animator is started again no
        // callbacks arrive unless the listeners are registered again.
        animator.removeAllListeners();
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        final TransitionDraweeView.TransitionListener listener = view.primaryListener;
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        final TransitionDraweeView.TransitionListener listener = view.primaryListener;
    }
}
