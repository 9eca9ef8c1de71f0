/*
 * Forwards the rotation animator's start and end events to the dial attached to
 * DialRotationAnimator: start sets its state to 1, and end calls its onAnimationEnd. Repeat and
 * cancel do nothing.
 */
package app.wheel2

import android.animation.Animator

internal class DialAnimatorListener(
    private val animator: DialRotationAnimator
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        animator.attachedDial?.state = 1
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    /**
     * Android also calls this after cancel() of a running animation, so stop() reaches the dial
     * too. With no dial attached, nothing happens.
     */
    override fun onAnimationEnd(animation: Animator) {
        animator.attachedDial?.onAnimationEnd()
    }

    override fun onAnimationCancel(animation: Animator) {
    }
}
