/*
 * Removes the tips view from the wheel once the animation it listens to ends; the other callbacks
 * do nothing.
 */
package app.wheel2

import android.animation.Animator
import club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.RefuelTipsView
import club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.WheelView

class RefuelTipsRemover(
    private val tips: RefuelTipsView,
    private val wheel: WheelView
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    /**
     * Android also calls this after cancel() of a running animation, so a cancelled animation
     * removes the tips too.
     */
    override fun onAnimationEnd(animation: Animator) {
        wheel.removeView(tips)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
