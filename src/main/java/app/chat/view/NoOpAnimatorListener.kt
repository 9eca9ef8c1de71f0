/*
 * Gives empty start, cancel and repeat callbacks, so subclasses implement only onAnimationEnd;
 * repeat is final.
 */
package app.chat.view

import android.animation.Animator

abstract class NoOpAnimatorListener: Animator.AnimatorListener {
    final override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}
