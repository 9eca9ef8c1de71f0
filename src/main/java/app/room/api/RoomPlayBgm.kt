/*
 * Sends the room id to the misc API's playRoomMikeBgm call, returning a typed RoomMicResponse.
 */
package app.room.api

import club.dratenia.mgvoice.m_room.model.RoomMicResponse

suspend fun RoomPlayBgm(roomId: String): RoomMicResponse {
    return RetrofitClients.getMiscApi().playRoomMikeBgm(roomId)
}
