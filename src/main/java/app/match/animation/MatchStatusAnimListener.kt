/*
 * When the status animation starts, the horizontal centre is set to half the view's width. When it
 * ends, the view moves to status 2 and matchAnimatorSet is cancelled.
 */
package app.match.animation

import android.animation.Animator
import club.dratenia.mgvoice.m_room.widget.match.MatchView

internal class MatchStatusAnimListener(private val matchView: MatchView) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        matchView.centerX = matchView.width / 2
    }

    override fun onAnimationEnd(animation: Animator) {
        matchView.setStatus(2)
        MatchView.cancelAnimatorSet(matchView.matchAnimatorSet)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
