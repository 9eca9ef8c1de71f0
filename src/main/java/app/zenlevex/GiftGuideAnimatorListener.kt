package app.zenlevex

import android.animation.Animator
import club.dratenia.mgvoice.ovo.gift.guide.GiftWithTextView

/**
 * Advances the [target] view's [GiftWithTextView.state] when an animation ends and posts
 * a [StartGlowAnimationTask], delayed by 440 ms on every second round.
 */
class GiftGuideAnimatorListener(@JvmField val target: GiftWithTextView) : Animator.AnimatorListener {

    override fun onAnimationEnd(animator: Animator) {
        // State is incremented before the parity test, so from state 0 the first end posts
        // immediately and the next waits 440 ms, alternating after that.
        val delay = if (++target.state % 2 == 0) {
            440
        } else {
            0
        }.toLong()
        target.postDelayed(StartGlowAnimationTask(target), delay)
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }

}
