/*
 * Runs the topic container's animation and, when it finishes, starts a flying icon. While the
 * animation plays, the container clips itself to a round shape. At the end, clipping is turned off
 * and iconState's topic view is hidden. If an anchor view exists, a square image is then added to
 * the activity's content FrameLayout with a TopicFlyRunnable attached. Cancelling only turns
 * clipping off.
 */
package app.room.topic

import android.animation.Animator
import android.widget.FrameLayout
import android.widget.ImageView
import app.chat.view.setGone
import app.common.fragment.FragmentUtils
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.room.topic.TopicContainerView
import androidx.core.view.OneShotPreDrawListener

class TopicAnimationStartListener(
    val topicView: TopicContainerView,
    val iconState: TopicIconState
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        topicView.clipToRound = true
    }

    override fun onAnimationEnd(animation: Animator) {
        topicView.clipToRound = false
        val startWidth = topicView.width
        val startHeight = topicView.height
        // This view comes from iconState, not from the topicView field, and is both hidden and
        // used as the size source for the icon.
        val startView = this@TopicAnimationStartListener.iconState.topicView

        try {
            startView.setGone()

            // Without an anchor view the start view stays hidden and no icon is created.
            this@TopicAnimationStartListener.iconState.anchorView?.let {
                val endLocationX = iconState.offsetX
                // offsetX and location are used as the flight's end X and end Y.
                val endLocationY = iconState.location

                startView.let { thisView ->
                    val parentView = FragmentUtils.findActivity(thisView)?.window?.decorView
                        ?.findViewById<FrameLayout>(android.R.id.content)

                    // If no activity or content frame is found, nothing is added.
                    if (parentView != null) {
                        ImageView(thisView.context).apply {
                            setBackgroundResource(R.drawable.ic_room_more_topic_anim)
                        }.also { imageView ->
                            val layoutParams = FrameLayout.LayoutParams(
                                startView.height,
                                startView.height
                            )

                            // start the flight once the icon has been laid out
                            OneShotPreDrawListener.add(
                                imageView,
                                TopicFlyRunnable(
                                    imageView,
                                    imageView,
                                    endLocationX,
                                    endLocationY,
                                    startView,
                                    it
                                )
                            )

                            // The listener is registered before the view is added, so it is in
                            // place for the first pre-draw after the view is attached.
                            parentView.addView(imageView, layoutParams)
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            // On any failure the start view's close-prompt flag is cleared, the same flag the end
            // listener clears.
            startView.closePromptShown = false
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        topicView.clipToRound = false
    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
