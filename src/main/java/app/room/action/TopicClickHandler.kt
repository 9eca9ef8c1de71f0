/*
 * When a room topic is clicked, its text is wrapped as a text chat message and serialized to JSON.
 * The result is handed to the controller's setTitle, and a send stat tagged topicWarehouse is
 * recorded.
 */
package app.room.action

import app.common.context.JsonUtils
import app.room.contract.RoomController
import club.dratenia.mgvoice.m_room.model.RoomTopic
import club.dratenia.mgvoice.m_room.model.message.RoomTextBean
import club.dratenia.mgvoice.m_room.websocket.BackData

class TopicClickHandler(
    val sender: RoomController
) : RoomTopic.OnTopicClickListener {
    override fun onTopicClick(topic: RoomTopic) {
        val originText = topic.text
        // A topic with null text is ignored, so nothing is sent and no stat is recorded.
        val text = originText ?: return
        val array = RoomTextBean.createTextChat(text)
        val back = JsonUtils.toJson(BackData(array, 1))
        sender.setTitle(back)
        topic.statSend("topicWarehouse")
    }
}
