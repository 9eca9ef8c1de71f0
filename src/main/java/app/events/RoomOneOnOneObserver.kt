/*
 * Shows a "1v1" toast on each event when the dispatcher's lateinit room controller is a
 * RoomActivity; otherwise it does nothing.
 */
package app.events

import eventbus.EventListener
import club.dratenia.mgvoice.m_room.room.RoomActivity

class RoomOneOnOneObserver(private val dispatcher: RoomEventDispatcher) : EventListener<Any>() {
    override fun onEvent(data: Any) {
        if (dispatcher.roomManager is RoomActivity) {
            (dispatcher.roomManager as RoomActivity).showToast("1v1")
        }
    }
}
