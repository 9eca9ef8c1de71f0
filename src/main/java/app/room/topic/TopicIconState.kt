package app.room.topic

import android.view.View
import club.dratenia.mgvoice.m_room.room.topic.TopicContainerView

/**
 * Where the topic icon flies to when the topic container's reveal ends: the container, the
 * anchor the icon lands on, the anchor centre's x in the container, and the container's window
 * location.
 */
class TopicIconState(
    val topicView: TopicContainerView,
    val anchorView: View?,
    val offsetX: Int,
    val location: IntArray
)
