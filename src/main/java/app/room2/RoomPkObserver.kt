/*
 * On any event, if the shared PK entrance is in a match, sets its session status to 3 and
 * refreshes the layout with it.
 */
package app.room2

import club.dratenia.mgvoice.m_room.room.widget.RoomGamesAndOthersLayout
import eventbus.EventListener

class RoomPkObserver(private val pkLayout: RoomGamesAndOthersLayout) : EventListener<Any>() {

    override fun onEvent(data: Any) {
        val roomPkEntrance = RoomPkItem.data
        if (roomPkEntrance == null || !roomPkEntrance.isInMatch()) return
        val session = roomPkEntrance.pkSession
        session?.status = 3
        pkLayout.updateRoomPk(roomPkEntrance)
    }
}
