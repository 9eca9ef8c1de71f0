/*
 * Passes each pair from the bus, with elements of any type, to the dispatcher under the relation
 * tag.
 */
package app.events

import eventbus.EventListener

class RelationWithUserObserver(private val dispatcher: RoomEventDispatcher) : EventListener<Pair<*, *>>() {
    override fun onEvent(data: Pair<*, *>) {
        dispatcher.postEvent("TAG_RELATION_WITH_USER", data)
    }
}
