/*
 * Relays each room activity tip from the bus to the dispatcher, which forwards it unchanged to its
 * delegate.
 */
package app.events

import eventbus.EventListener
import club.dratenia.mgvoice.core.model.RoomActivityTip

class RoomActivityTipObserver(private val dispatcher: RoomEventDispatcher) : EventListener<RoomActivityTip>() {
    override fun onEvent(data: RoomActivityTip) {
        dispatcher.postEvent("tag_room_activity_tip", data)
    }
}
