/*
 * Spins the container's change view by one full turn over each run of the animator. For example,
 * an animated fraction of 0.25 gives 90 degrees. Nothing happens while changeView is null.
 */
package app.recommend

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import club.dratenia.mgvoice.m_message.ui.widget.recommend.IMFollowRecommendContainer

class RotationAnimatorListener(private val container: IMFollowRecommendContainer) : AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        container.changeView?.also { it.rotation = animation.animatedFraction * 360 }
    }
}
