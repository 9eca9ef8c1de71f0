/*
 * Passes each EventInfo, whatever its payload type, from the bus to the dispatcher for its
 * delegate.
 */
package app.events

import eventbus.EventListener
import app.result.EventInfo

class YoumeEventObserver(private val dispatcher: RoomEventDispatcher) : EventListener<EventInfo<*>>() {
    override fun onEvent(data: EventInfo<*>) {
        dispatcher.postEvent("tag_youme_event_callback", data)
    }
}
