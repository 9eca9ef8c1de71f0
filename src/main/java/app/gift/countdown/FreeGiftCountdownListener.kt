/*
 * Runs a five-second claim countdown from a ValueAnimator whose value is read as a fraction of a
 * 5000 ms span. It fills a circular progress view, toggles the skip button and shows the remaining
 * whole seconds, and hides all three once progress reaches 0.
 */
package app.gift.countdown

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import club.dratenia.mgvoice.m_room.gift.widget.free.RoomFreeGiftClaimDialog
import club.dratenia.mgvoice.m_room.widget.CircleProgressView

class FreeGiftCountdownListener(
    private val circle: CircleProgressView,
    private val dialog: RoomFreeGiftClaimDialog,
    private val timerText: TextView?
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val fraction = animator.animatedValue as Float
        // Progress counts down, so fraction 0.25 gives 75. At fraction 1 it reaches 0, which hides
        // the circle, the skip button and the timer.
        val progress = (1f - fraction) * 100f
        val intProgress = progress.toInt().coerceIn(0, 100)
        circle.setCurrentProgress(intProgress)
        circle.visibility = if (intProgress <= 0) View.GONE else View.VISIBLE
        dialog.binding?.tvSkip?.visibility = if (intProgress <= 0) View.GONE else View.VISIBLE

        timerText?.let {
            if (intProgress <= 0) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                val remainingMs = (5000L * (1f - fraction)).toLong()
                // Seconds are truncated, so fraction 0.3 leaves 3500 ms and is shown as 3.
                val seconds = (remainingMs / 1000L).toInt()
                it.text = seconds.coerceAtLeast(0).toString()
            }
        }
    }
}
