/*
 * Restarts the gold wheel as an endless linear spin from a shared starting angle. It clears the
 * fragment's pending handler work and replaces the fragment's rotation animator.
 */
package app.allenix.listeners

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator

import club.dratenia.mgvoice.m_room.room.minigame.allenix.GoldWheelDialogFragment

import kotlin.jvm.internal.Ref

class SpinAnimationRunnable(
        private val fragment: GoldWheelDialogFragment,
        private val startAngle: Ref.FloatRef
) : Runnable {
    override fun run() {
        val angle = startAngle.element
        // Passing null drops every pending callback and message, including other queued restarts.
        fragment.handler.removeCallbacksAndMessages(null)
        fragment.rotationAnimator?.pause()
        // Without a binding nothing is started, and the old animator stays paused.
        val goldWheel = fragment.binding?.goldWheel ?: return
        val animator = ObjectAnimator.ofFloat(goldWheel, "rotation", angle, angle + 360f)
        animator.duration = fragment.spinDuration
        animator.interpolator = LinearInterpolator()
        // One full turn per spinDuration, repeated forever; for example, angle 30 spins from 30 to
        // 390.
        animator.repeatCount = ValueAnimator.INFINITE
        animator.start()
        fragment.rotationAnimator = animator
    }
}
