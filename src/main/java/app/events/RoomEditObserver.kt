/*
 * Posts gift-panel user wrappers under the edit-success tag, which RoomEditFullObserver also uses,
 * so receivers of that tag get either type.
 */
package app.events

import eventbus.EventListener
import club.dratenia.mgvoice.core.model.ShowGiftPanelUserWapper

class RoomEditObserver(private val dispatcher: RoomEventDispatcher) : EventListener<ShowGiftPanelUserWapper>() {
    override fun onEvent(userWapper: ShowGiftPanelUserWapper) {
        dispatcher.postEvent("tag_room_edit_success", userWapper)
    }
}
