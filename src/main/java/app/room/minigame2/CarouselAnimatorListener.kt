/*
 * Keeps the carousel's idle flag in step with its animator. idle is cleared and onRollStart is
 * reported when the animation starts, and idle is set again when the animation is cancelled or
 * ends.
 */
package app.room.minigame2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class CarouselAnimatorListener(private val carousel: Carousel<*, *>) : AnimatorListenerAdapter() {

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        carousel.idle = true
    }

    /**
     * Android calls onAnimationEnd after onAnimationCancel as well, so idle ends up true on both
     * paths.
     */
    override fun onAnimationEnd(animation: Animator) {
        carousel.idle = true
    }

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        carousel.idle = false
        carousel.listener?.onRollStart()
    }
}
