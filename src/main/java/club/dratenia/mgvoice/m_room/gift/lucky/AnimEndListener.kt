/*
 * Adapts Animator.AnimatorListener to one Kotlin lambda, which runs onEnd when the animation ends
 * and ignores start, repeat and cancel events.
 */
package club.dratenia.mgvoice.m_room.gift.lucky

import android.animation.Animator

class AnimEndListener(
        private val onEnd: (() -> Unit)
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
        // do nothing
    }

    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }

    override fun onAnimationCancel(animation: Animator) {
        // do nothing
    }

    override fun onAnimationStart(animation: Animator) {
        // do nothing
    }
}
