/*
 * Forwards any bus event to the dispatcher under the limited-time first-recharge tag, with the
 * data untouched.
 */
package app.events

import eventbus.EventListener

class FirstRechargeObserver(private val dispatcher: RoomEventDispatcher) : EventListener<Any>() {
    override fun onEvent(data: Any) {
        dispatcher.postEvent("tag_open_limited_time_first_recharge", data)
    }
}
