/*
 * Moves the guide-follow layout's circular progress view to each animated value. A frame is
 * skipped while the binding or its progress view is null.
 */
package app.room.callbacks

import android.animation.ValueAnimator
import club.dratenia.mgvoice.m_room.widget.GuideFollowUserLayout

class GuideFollowAnimatorListener(
    val owner: GuideFollowUserLayout,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (animation.getAnimatedValue() != null) {
            checkNotNull(animation.getAnimatedValue())
        }
        val progressView = owner.binding?.circleProgressView
        if (progressView != null) {
            // The animated value is cast straight to Int, so the driving animator must produce
            // integers, as ValueAnimator.ofInt does. A float animator would throw
            // ClassCastException here.
            progressView.setCurrentProgress(animation.getAnimatedValue() as Int)
        }
    }
}
