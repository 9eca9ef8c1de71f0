/*
 * Passes each gift-panel request from the bus to the dispatcher, which forwards it unchanged to
 * its delegate.
 */
package app.events

import eventbus.EventListener
import club.dratenia.mgvoice.core.model.ShowGiftPanel

class OpenGiftPanelObserver(private val dispatcher: RoomEventDispatcher) : EventListener<ShowGiftPanel>() {
    override fun onEvent(data: ShowGiftPanel) {
        dispatcher.postEvent("tag_room_universal_open_gift_panel", data)
    }
}
