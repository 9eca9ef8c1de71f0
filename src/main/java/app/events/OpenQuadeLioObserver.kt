package app.events

import eventbus.EventListener
import club.dratenia.mgvoice.core.model.ShowQuadeLio

/**
 * Relays the gift panel request as tag_room_universal_open_gift_panel to the dispatcher.
 */
class OpenQuadeLioObserver(private val dispatcher: RoomEventDispatcher) : EventListener<ShowQuadeLio>() {
    override fun onEvent(data: ShowQuadeLio) {
        dispatcher.postEvent("tag_room_universal_open_gift_panel", data)
    }
}
