/*
 * Ends the balance countdown: when its animator finishes, the alert view's animateSlide(false)
 * runs.
 */
package app.ui.actions2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import club.dratenia.mgvoice.ovo.call.ui.OvoBalanceAlertView

class BalanceAnimationListener(private val view: OvoBalanceAlertView)
    : AnimatorListenerAdapter() {

    /**
     * Left empty because Android's Animator.cancel() still calls onAnimationEnd afterwards, so a
     * cancelled countdown also reaches animateSlide(false).
     */
    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        view.animateSlide(false)
    }
}
