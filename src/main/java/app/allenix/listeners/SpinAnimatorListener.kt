/*
 * Waits for a spin animation to end, then shows the result for the given position and schedules
 * the wheel's idle spin to resume.
 */
package app.allenix.listeners

import android.animation.Animator

import club.dratenia.mgvoice.m_room.model.gold_wheel.GoldWheelResult
import club.dratenia.mgvoice.m_room.room.minigame.allenix.GoldWheelDialogFragment

import kotlin.jvm.internal.Ref

class SpinAnimatorListener(
        private val fragment: GoldWheelDialogFragment,
        private val position: Int,
        private val result: GoldWheelResult,
        private val startAngle: Ref.FloatRef
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        fragment.showResultDialog(position, result)
        // The idle spin resumes one second after the result dialog opens, starting from the shared
        // angle.
        fragment.handler.postDelayed(SpinAnimationRunnable(fragment, startAngle), 1000)
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
