/*
 * Sends the room id to the misc API's stopRoomMikeBgm call, returning a typed RoomMicResponse.
 */
package app.room.api

import club.dratenia.mgvoice.m_room.model.RoomMicResponse

suspend fun RoomStopBgm(roomId: String): RoomMicResponse {
    return RetrofitClients.getMiscApi().stopRoomMikeBgm(roomId)
}
