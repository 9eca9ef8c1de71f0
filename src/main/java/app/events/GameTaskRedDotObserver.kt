/*
 * Relays red-dot status updates from the bus to the dispatcher, which forwards this tag unchanged
 * to its delegate.
 */
package app.events

import eventbus.EventListener
import club.dratenia.mgvoice.core.model.RspRedDotStatus

class GameTaskRedDotObserver(private val dispatcher: RoomEventDispatcher) : EventListener<RspRedDotStatus>() {
    override fun onEvent(data: RspRedDotStatus) {
        dispatcher.postEvent("tag_update_game_task_get_red_dot", data)
    }
}
