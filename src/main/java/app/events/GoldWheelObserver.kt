/*
 * Forwards every event it receives to the dispatcher under the gold-wheel-changed tag.
 */
package app.events

import eventbus.EventListener

class GoldWheelObserver(private val dispatcher: RoomEventDispatcher) : EventListener<Any>() {
    override fun onEvent(userWapper: Any) {
        dispatcher.postEvent("tag_gold_wheel_changed", userWapper)
    }
}
