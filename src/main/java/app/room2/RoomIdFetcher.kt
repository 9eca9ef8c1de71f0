/*
 * Builds the collect-room request for the room shown in the info view. With no room, toString on
 * the null id sends the text "null".
 */
package app.room2

import app.room.api.RetrofitClients
import club.dratenia.mgvoice.m_room.room.widget.RoomInfoView

class RoomIdFetcher(
    private val roomInfoView: RoomInfoView
) : (Unit) -> io.reactivex.ObservableSource<*> {
    override fun invoke(p1: Unit): io.reactivex.ObservableSource<*> {
        return RetrofitClients.getRoomApi().collectRoom(roomInfoView.room?.id.toString())
    }
}
