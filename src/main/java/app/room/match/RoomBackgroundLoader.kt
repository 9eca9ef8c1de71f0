/*
 * Loads the topic's background picture into the activity's roomBackground view with an explicit
 * request size. A null or empty bgPic loads nothing.
 */
package app.room.match

import android.graphics.Point
import android.view.Display
import club.dratenia.mgvoice.m_room.match.RoomMatchActivity
import club.dratenia.mgvoice.m_room.model.GameTopicCategoryInfo
import app.binding2.ImagePipelineInitializer

class RoomBackgroundLoader(
    private val topicInfo: GameTopicCategoryInfo,
    private val activity: RoomMatchActivity,
) : Runnable {
    override fun run() {
        val bgPic = topicInfo.bgPic
        if (!bgPic.isNullOrEmpty()) {
            val activity = activity
            // The view's measured size is used when both sides are positive. Before layout both
            // are 0, so the default display size is used instead.
            val imageSize = if (activity.binding?.roomBackground != null) {
                val width = activity.binding!!.roomBackground.measuredWidth
                val height = activity.binding!!.roomBackground.measuredHeight
                if (width > 0 && height > 0) {
                    Point(width, height)
                } else {
                    val display: Display = activity.windowManager.defaultDisplay
                    val size = Point()
                    display.getSize(size)
                    size
                }
            } else {
                // With no binding the size is null, and the let below also skips the load.
                null
            }
            activity.binding?.roomBackground?.let { roomBg ->
                ImagePipelineInitializer.createViewUrlRequest(
                    roomBg,
                    bgPic
                ).apply { setSize(imageSize!!.x, imageSize.y) }
                    .load()
            }
        }
    }
}
