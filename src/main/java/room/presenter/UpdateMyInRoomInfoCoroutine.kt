/*
 * Fetches the user's in-room info for the presenter's room through the HTTP context. When a result
 * arrives, it replaces userInRoomInfo and sends the view room event 10002. A null result changes
 * nothing.
 */
package room.presenter

import app.common.withHttpContext
import app.room.api.getRoomMyInfo
import club.dratenia.mgvoice.m_room.model.UserInRoomInfo
import club.dratenia.mgvoice.m_room.model.message.BaseRoomEvent

suspend fun RoomAggregationPresenter.updateMyInRoomInfo() {
    val roomId = getRoomId()
    val updateMyInRoomInfo =
        withHttpContext { getRoomMyInfo(roomId) } as UserInRoomInfo?
    if (updateMyInRoomInfo != null) {
        aggregationInfo?.userInRoomInfo = updateMyInRoomInfo
        enterCallback?.apply {
            onRoomEvent(BaseRoomEvent(10002))
        }
    }
}
