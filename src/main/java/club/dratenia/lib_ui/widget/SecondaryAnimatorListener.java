/*
 * Forwards the start and end events of a transition ValueAnimator to the TransitionDraweeView's
 * secondaryListener, then detaches all listeners from that animator at the end. Each callback
 * looks up secondaryListener on the view at the moment it fires. A null listener just means the
 * event is not forwarded, while the end cleanup still runs.
 */
package club.dratenia.lib_ui.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;

/**
 * 转场动画的监听器，将开始和结束事件转发给 {@link TransitionDraweeView} 的 secondaryListener，
 * 并在动画结束后移除 {@link #animator} 上的所有监听器
 */
public final class SecondaryAnimatorListener implements Animator.AnimatorListener {

    public final ValueAnimator animator;
    /**
     * The view is kept only to reach secondaryListener, and the lookup happens again in every
     * callback.
     */
    public final TransitionDraweeView view;

    public SecondaryAnimatorListener(TransitionDraweeView view, ValueAnimator animator) {
        this.view = view;
        this.animator = animator;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        final TransitionDraweeView.TransitionListener listener = view.secondaryListener;
        if (listener != null) {
            listener.onAnimationStart(animation);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        final TransitionDraweeView.TransitionListener listener = view.secondaryListener;
        if (listener != null) {
            listener.onAnimationEnd(animation);
        }

        //删除自己持有的所有类型的监听器
        animator.removeAllUpdateListeners();
        // This also removes this listener and any update listener on the animator, so a later
        // restart of it runs without callbacks unless they are registered again.
        animator.removeAllListeners();
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        final TransitionDraweeView.TransitionListener listener = view.secondaryListener;
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        final TransitionDraweeView.TransitionListener listener = view.secondaryListener;
    }
}
