/*
 * Drives the matched index during the index animation: at start it marks the match finished and
 * reports success, and at end it clears that flag, advances currentIndex and may change the
 * status.
 */
package app.match.animation

import android.animation.Animator
import club.dratenia.mgvoice.m_room.widget.match.MatchView

internal class MatchIndexAnimListener(private val matchView: MatchView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        matchView.matchFinished = true
        matchView.matchListener?.onMatchSuccess()
    }

    override fun onAnimationEnd(animation: Animator) {
        matchView.matchFinished = false
        // Indexes cycle over 1 to childCount-1 and skip 0. With 5 children, RTL steps back so 1
        // wraps to 4, and LTR steps forward so 4 wraps to 1.
        matchView.currentIndex = when {
            matchView.isRtl() -> if (matchView.currentIndex <= 1) matchView.childCount - 1 else matchView.currentIndex - 1
            matchView.currentIndex + 1 < matchView.childCount -> matchView.currentIndex + 1
            else -> 1
        }
        // The listener gets a zero-based position, hence the minus one, and status 3 is set only
        // when it returns true.
        if (matchView.matchListener?.onItemClick(matchView.currentIndex - 1) == true) {
            matchView.setStatus(3)
        }
        MatchView.cancelAnimatorSet(matchView.startAnimatorSet)
    }

    override fun onAnimationCancel(animation: Animator) {
        matchView.matchFinished = false
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
