/*
 * Fetches the current room's mic info over HTTP and passes its mic list, or null without a
 * response, to onMicListChanged.
 */
package room.presenter

import club.dratenia.mgvoice.m_room.model.RoomMicResponse
import app.common.withHttpContext
import app.room.api.getRoomMicInfo

internal suspend fun RoomAggregationPresenter.fetchMicInfo() {
    val result = withHttpContext { getRoomMicInfo(getRoomId()) }
    val micInfo = result as RoomMicResponse?
    onMicListChanged(micInfo?.micBeans)
}
