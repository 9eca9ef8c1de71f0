/*
 * Sends mic lock settings with integer values for a room and returns the mic response.
 */
package app.room.api

import club.dratenia.mgvoice.m_room.model.RoomMicResponse
import java.util.HashMap

suspend fun lockMicCoroutine(roomId: String, params: HashMap<String, Int>): RoomMicResponse {
    return RetrofitClients.getMiscApi().lockRoomMike(roomId, params)
}
