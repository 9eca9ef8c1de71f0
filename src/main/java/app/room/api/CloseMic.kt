/*
 * Sends the room id and the caller's map, unchanged, to the misc API's closeRoomMike call.
 */
package app.room.api

import java.util.HashMap

suspend fun CloseMic(roomId: String, close: HashMap<String, String>): Any {
    return RetrofitClients.getMiscApi().closeRoomMike(roomId, close)
}
