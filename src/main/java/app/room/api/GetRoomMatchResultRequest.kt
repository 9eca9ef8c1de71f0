/*
 * Fetches the room match result for a match id through the misc API's matchRoomTopic call.
 */
package app.room.api

import club.dratenia.mgvoice.m_room.model.RoomMatchResultModel

suspend fun getRoomMatchResult(matchId: Int): RoomMatchResultModel {
    return RetrofitClients.getMiscApi().matchRoomTopic(matchId)
}
