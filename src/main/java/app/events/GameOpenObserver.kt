/*
 * Passes each game string from the bus to the dispatcher under the open-game-in-room tag.
 */
package app.events

import eventbus.EventListener

class GameOpenObserver(private val dispatcher: RoomEventDispatcher) : EventListener<String>() {
    override fun onEvent(data: String) {
        dispatcher.postEvent("tag_open_game_in_room", data)
    }
}
