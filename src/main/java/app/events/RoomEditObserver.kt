package app.events

import eventbus.EventListener
import club.dratenia.mgvoice.core.model.ShowQuadeLioUserWapper

/**
 * Shares its tag with RoomEditFullObserver, so receivers must check the payload type.
 */
class RoomEditObserver(private val dispatcher: RoomEventDispatcher) : EventListener<ShowQuadeLioUserWapper>() {
    override fun onEvent(userWapper: ShowQuadeLioUserWapper) {
        dispatcher.postEvent("tag_room_edit_success", userWapper)
    }
}
