/*
 * When the topic icon animation ends, clears the container's close-prompt flag and detaches the
 * animated icon from its parent. The start, cancel and repeat callbacks do nothing.
 */
package app.room.topic

import android.animation.Animator
import android.view.ViewGroup
import android.widget.ImageView
import club.dratenia.mgvoice.m_room.room.topic.TopicContainerView

class TopicAnimationEndListener(
    val topicView: TopicContainerView,
    val icon: ImageView
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        topicView.closePromptShown = false
        // An icon that has no parent is left as it is.
        val parentView = this@TopicAnimationEndListener.icon.parent as? ViewGroup

        parentView?.removeView(this@TopicAnimationEndListener.icon)
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
