/*
 * Drives a gradient text view from a ValueAnimator, once per frame, when built with type 0; any
 * other type ignores updates.
 */
package app.chat.helper

import android.animation.ValueAnimator
import club.dratenia.mgvoice.core.widget.GradientTextView

/**
 * A type of 0 expects a GradientTextView target; animatedValue must be a Float.
 */
class AnimatorUpdateDispatcher(private val target: Any, private val type: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                val view = target as GradientTextView
                view.gradientOffset = animation.animatedValue as Float
                // Offset is set first so the length follows it: an animated value of 0.2 gives
                // offset 0.2 and length 0.7, then invalidate() redraws.
                view.gradientLength = view.gradientOffset + 0.5f
                view.invalidate()
            }
        }
    }
}
