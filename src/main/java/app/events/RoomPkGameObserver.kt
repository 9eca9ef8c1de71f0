/*
 * Relays each room PK model from the bus to the dispatcher, which forwards it unchanged to its
 * delegate.
 */
package app.events

import eventbus.EventListener
import club.dratenia.mgvoice.m_room.room.minigame.model.RoomPK

class RoomPkGameObserver(private val dispatcher: RoomEventDispatcher) : EventListener<RoomPK>() {
    override fun onEvent(data: RoomPK) {
        dispatcher.postEvent("tag_room_pk_game_mini", data)
    }
}
