/*
 * An animator update listener that moves a PKProgressView's progress linearly from startValue to
 * endValue by the animated fraction, requesting layout on each frame.
 */
package app.fenrilia.listeners

import android.animation.ValueAnimator
import club.dratenia.mgvoice.m_room.room.minigame.roompk.PKProgressView

class PkProgressAnimationListener(
    private val view: PKProgressView,
    private val startValue: Float,
    private val endValue: Float
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedFraction
        // With start 0.2, end 0.8 and fraction 0.5, progress is 0.5.
        view.progress = fraction * (endValue - startValue) + startValue
        view.requestLayout()
    }
}
