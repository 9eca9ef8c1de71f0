/*
 * Relays each room collect info from the bus to the dispatcher, which forwards it unchanged to its
 * delegate.
 */
package app.events

import eventbus.EventListener
import club.dratenia.mgvoice.m_room.model.RoomCollectInfo

class RoomCollectObserver(private val dispatcher: RoomEventDispatcher) : EventListener<RoomCollectInfo>() {
    override fun onEvent(data: RoomCollectInfo) {
        dispatcher.postEvent("tag_room_collect", data)
    }
}
