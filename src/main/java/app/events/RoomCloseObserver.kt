/*
 * Forwards any bus event to the dispatcher under the close-room tag, with the data untouched.
 */
package app.events

import eventbus.EventListener

class RoomCloseObserver(private val dispatcher: RoomEventDispatcher) : EventListener<Any>() {
    override fun onEvent(data: Any) {
        dispatcher.postEvent("tag_room_close_room", data)
    }
}
