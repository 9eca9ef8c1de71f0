/*
 * Shrinks the view returned by matchViewOf as the interpolated value grows: width and height are
 * twice startItemViewR minus the value, e.g. 80 for radius 50 and value 20.
 */
package app.match.animation

import android.animation.IntEvaluator
import club.dratenia.mgvoice.m_room.widget.match.MatchView

internal class MatchStartEvaluator(private val matchView: MatchView) : IntEvaluator() {
    override fun evaluate(fraction: Float, startValue: Int, endValue: Int): Int {
        val value = super.evaluate(fraction, startValue, endValue)
        val matchViewT = MatchView.matchViewOf(matchView)
        MatchView.setViewSize(
            matchViewT,
            matchView.startItemViewR * 2 - value,
            matchView.startItemViewR * 2 - value
        )
        return value
    }
}
