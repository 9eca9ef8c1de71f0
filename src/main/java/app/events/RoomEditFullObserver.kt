/*
 * Relays full room beans to the dispatcher under the same edit-success tag that RoomEditObserver
 * posts.
 */
package app.events

import eventbus.EventListener
import club.dratenia.mgvoice.core.model.FullRoomBean

class RoomEditFullObserver(private val dispatcher: RoomEventDispatcher) : EventListener<FullRoomBean>() {
    override fun onEvent(data: FullRoomBean) {
        dispatcher.postEvent("tag_room_edit_success", data)
    }
}
