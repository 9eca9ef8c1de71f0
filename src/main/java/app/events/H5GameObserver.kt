/*
 * Passes each H5 game model from the bus to the dispatcher, which relays it to its delegate.
 */
package app.events

import eventbus.EventListener
import club.dratenia.mgvoice.core.model.game.H5GameModel

class H5GameObserver(private val dispatcher: RoomEventDispatcher) : EventListener<H5GameModel>() {
    override fun onEvent(data: H5GameModel) {
        dispatcher.postEvent("tag_room_open_h5_game", data)
    }
}
