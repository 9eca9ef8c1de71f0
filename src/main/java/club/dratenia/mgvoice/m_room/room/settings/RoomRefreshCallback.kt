/*
 * Reloads the room on the settings activity whenever the event fires, ignoring the event's data.
 */
package club.dratenia.mgvoice.m_room.room.settings

import eventbus.EventListener

internal class RoomRefreshCallback(private val activity: RoomSettingsActivity) : EventListener<Any>() {
    override fun onEvent(data: Any) {
        activity.loadRoom()
    }

}
