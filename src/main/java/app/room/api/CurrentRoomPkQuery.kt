/*
 * Fetches a room's PK session; the API call takes pkId first, reversing this function's argument
 * order.
 */
package app.room.api

import club.dratenia.mgvoice.m_room.room.minigame.model.RoomPK

suspend fun queryCurrentRoomPK(roomId: String, pkId: String): RoomPK {
    return RetrofitClients.getMiscApi().getRoomPkSession(pkId, roomId)
}
