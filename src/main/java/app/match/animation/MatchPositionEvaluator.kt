/*
 * Rotates the items by setting startAngle to the interpolated angle plus the offset kept in
 * pendingStatus, and requests a layout every frame.
 */
package app.match.animation

import android.animation.IntEvaluator
import club.dratenia.mgvoice.m_room.widget.match.MatchView

internal class MatchPositionEvaluator(private val matchView: MatchView) : IntEvaluator() {
    override fun evaluate(
        fraction: Float,
        startValue: Int,
        endValue: Int?
    ): Int {
        val angle = super.evaluate(fraction, startValue, endValue)
        matchView.startAngle = angle + matchView.pendingStatus
        matchView.requestLayout()
        // On the last frame the final angle is saved in pendingStatus, so the next rotation
        // continues from where this one stopped.
        if (fraction == 1f && endValue != null) {
            matchView.startAngle = endValue + matchView.pendingStatus
            matchView.pendingStatus = matchView.startAngle
        }
        return angle
    }
}
