/*
 * On any event, whatever its payload, redraws the whole message list; nothing happens while the
 * adapter is null.
 */
package app.room2

import club.dratenia.mgvoice.m_room.room.widget.MessageListLayout
import eventbus.EventListener

class MessageListObserver(private val messageList: MessageListLayout) : EventListener<Any>() {

    override fun onEvent(data: Any) {
        messageList.adapter?.notifyDataSetChanged()
    }
}
