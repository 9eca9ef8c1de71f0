/*
 * Relays each roshambo game from the bus to the dispatcher under the accept-PK tag, passed on
 * unchanged.
 */
package app.events

import eventbus.EventListener
import club.dratenia.mgvoice.m_room.model.message.game.roshambo.RoomRoshamboGame

class RoshamboPkObserver(private val dispatcher: RoomEventDispatcher) : EventListener<RoomRoshamboGame>() {
    override fun onEvent(data: RoomRoshamboGame) {
        dispatcher.postEvent("tag_room_roshambo_accept_pk", data)
    }
}
