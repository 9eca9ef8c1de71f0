/*
 * On each room event, stores the received room on the settings activity and rebuilds its item list
 * from it.
 */
package club.dratenia.mgvoice.m_room.room.settings

import club.dratenia.mgvoice.core.model.FullRoomBean
import eventbus.EventListener

internal class RoomDataCallback(private val activity: RoomSettingsActivity) : EventListener<FullRoomBean>() {
    override fun onEvent(data: FullRoomBean) {
        activity.room = data
        activity.buildItems(data)
    }
}
