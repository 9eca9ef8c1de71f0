package app.chat.helper

import android.animation.ValueAnimator
import club.dratenia.mgvoice.core.widget.GradientTextView
import com.google.android.material.textfield.c_2

/**
 * A type of 0 expects a GradientTextView target, and any other type expects a c_2. In both paths
 * animatedValue must be a Float.
 */
class AnimatorUpdateDispatcher(private val target: Any, private val type: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                val view = target as GradientTextView
                view.gradientOffset = animation.animatedValue as Float
                // The gradient runs 0.5 past its offset. Example: offset 0.2 gives length 0.7.
                view.gradientLength = view.gradientOffset + 0.5f
                view.invalidate()
            }
            else -> {
                val textField = target as c_2
                val alphaValue = animation.animatedValue as Float
                textField.d.setAlpha(alphaValue)
            }
        }
    }
}
