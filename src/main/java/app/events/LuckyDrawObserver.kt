/*
 * Forwards any bus event to the dispatcher under the uppercase lucky-draw tag.
 */
package app.events

import eventbus.EventListener

class LuckyDrawObserver(private val dispatcher: RoomEventDispatcher) : EventListener<Any>() {
    override fun onEvent(data: Any) {
        dispatcher.postEvent("TAG_OPEN_LUCKY_DRAW", data)
    }
}
