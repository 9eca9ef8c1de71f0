/*
 * Sends the room id and the caller's KickTimeRequestParam to the misc API's kickRoomUser call.
 */
package app.room.api

import club.dratenia.mgvoice.m_room.room.user_info_dialog.KickTimeRequestParam

suspend fun RoomKickUser(roomId: String, param: KickTimeRequestParam): Any {
    return RetrofitClients.getMiscApi().kickRoomUser(roomId, param)
}
