/*
 * Fetches a room PK's top user list, passing roomId then pkId to the misc API.
 */
package app.room.api

import club.dratenia.mgvoice.m_room.room.minigame.model.RoomPKTopList

suspend fun queryRoomPKTopUsers(roomId: String, pkId: String): RoomPKTopList {
    return RetrofitClients.getMiscApi().getRoomPkTopUsers(roomId,pkId)
}
