/*
 * Slides the balance alert in if it is not visible, then counts down from the given seconds to 0
 * with a linear animator, sending its frames to BalanceAnimationUpdater and its end to
 * BalanceAnimationListener.
 */
package app.ui.actions2

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import club.dratenia.mgvoice.ovo.call.ui.OvoBalanceAlertView
import kotlin.jvm.internal.Ref

class BalanceAnimationStarter(
    private val view: OvoBalanceAlertView,
    private val durationSeconds: Ref.LongRef,
) : Runnable {
    override fun run() {
        if (view.visibility != View.VISIBLE) {
            view.animateSlide(true)
        }
        // element is read when run() executes, not when the runnable is built; with 30 the
        // animator yields 30 down to 0 over 30000 ms, one step per second.
        view.animator = ValueAnimator.ofInt(durationSeconds.element.toInt(), 0)
        view.animator?.duration = durationSeconds.element * 1000L
        view.animator?.interpolator = LinearInterpolator()
        view.animator?.addUpdateListener(BalanceAnimationUpdater(view))
        view.animator?.addListener(BalanceAnimationListener(view))
        view.animator?.start()

    }

}
