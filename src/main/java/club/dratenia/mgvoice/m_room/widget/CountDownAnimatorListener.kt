/*
 * Reacts only to the end of an animation: it slides the given popup out over 500 ms as an
 * automatic close and then shows the next queued item.
 */
package club.dratenia.mgvoice.m_room.widget

import android.animation.Animator

class CountDownAnimatorListener(private val guideFollowUserLayout: GuideFollowUserLayout) :
    Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {

    }

    override fun onAnimationEnd(animator: Animator) {
        guideFollowUserLayout.slideOut(500, true, false)
    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {

    }
}
