/*
 * Turns each countdown frame into UI: the animated integer is clamped into the progress view's
 * range and also shown as text in the duration view.
 */
package app.ui.actions2

import android.animation.ValueAnimator
import club.dratenia.mgvoice.ovo.call.ui.OvoBalanceAlertView

class BalanceAnimationUpdater(private val view: OvoBalanceAlertView)
    : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        view.progressView?.let {
            val progress = value.toLong()
            val min = it.style.toLong()
            val max = it.maxProgress.toLong()
            // Clamps between style and maxProgress; with style 0, maxProgress 60 and value 75 the
            // progress becomes 60.
            val newProgress = when {
                progress <= min -> {
                    min
                }
                progress >= max -> {
                    max
                }
                else -> progress
            }
            // Writes and redraws only when the clamped value changes, and skips postInvalidate
            // while the view is spinning.
            if (newProgress != it.progress) {
                it.progress = newProgress
                if (!it.spinning) {
                    it.postInvalidate()
                }
            }
        }
        view.durationView?.let {
            // Shows the raw animated value, not the clamped one.
            it.text = value.toString()
        }
    }
}
