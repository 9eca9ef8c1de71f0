/*
 * Forwards each received event's data to the dispatcher under the open-super-wheel tag.
 */
package app.events

import eventbus.EventListener

class SuperWheelObserver(private val dispatcher: RoomEventDispatcher) : EventListener<Any>() {
    override fun onEvent(data: Any) {
        dispatcher.postEvent("tag_open_super_wheel", data)
    }
}
