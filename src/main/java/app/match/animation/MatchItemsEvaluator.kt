/*
 * Each frame, the interpolated delta shrinks the current matched child from its selected diameter
 * and grows the next child from its normal diameter by the same amount.
 */
package app.match.animation

import android.animation.IntEvaluator
import club.dratenia.mgvoice.m_room.widget.match.MatchView

internal class MatchItemsEvaluator(private val matchView: MatchView) : IntEvaluator() {
    override fun evaluate(fraction: Float, startValue: Int, endValue: Int): Int {
        val value = super.evaluate(fraction, startValue, endValue)
        val selectedChild = MatchView.currentMatchedChildOf(matchView)
        val prevChild = MatchView.nextMatchedChildOf(matchView)
        // Diameter is twice the radius, so with selectedItemViewR 50 and value 10 this child
        // becomes 90 by 90.
        MatchView.setViewSize(
            selectedChild,
            matchView.selectedItemViewR * 2 - value,
            matchView.selectedItemViewR * 2 - value
        )
        MatchView.setViewSize(
            prevChild,
            matchView.normalItemViewR * 2 + value,
            matchView.normalItemViewR * 2 + value
        )
        return value
    }
}
