/*
 * Relays common activity tips from the bus to the dispatcher, which forwards this tag straight to
 * its delegate.
 */
package app.events

import eventbus.EventListener
import club.dratenia.mgvoice.core.model.CommonActivityTip

class CommonActivityTipObserver(private val dispatcher: RoomEventDispatcher) : EventListener<CommonActivityTip>() {
    override fun onEvent(data: CommonActivityTip) {
        dispatcher.postEvent("tag_common_room_activity_tip", data)
    }
}
