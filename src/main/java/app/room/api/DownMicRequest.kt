/*
 * Forwards the room id and caller-built params to the misc API's downRoomMike call and returns its
 * mic response.
 */
package app.room.api

import club.dratenia.mgvoice.m_room.model.RoomMicResponse

suspend fun downMic(room: String, param: HashMap<String, String>): RoomMicResponse {
    return RetrofitClients.getMiscApi().downRoomMike(room, param)
}
