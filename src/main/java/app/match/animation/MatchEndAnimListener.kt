/*
 * Reacts to the end of the match exit animation by telling the view's listener that the match was
 * cancelled, then cancelling the view's exit animator set.
 */
package app.match.animation

import android.animation.Animator
import club.dratenia.mgvoice.m_room.widget.match.MatchView

internal class MatchEndAnimListener(private val matchView: MatchView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        matchView.matchListener?.onMatchCancel()
        MatchView.cancelAnimatorSet(matchView.exitAnimatorSet)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
