/*
 * Calls openRoomMike with the room id and the caller's parameter map, unchanged.
 */
package app.room.api

import java.util.HashMap

suspend fun openMic(room_id: String, param: HashMap<String, String>) = run {
    val miscApi = RetrofitClients.getMiscApi()
    miscApi.openRoomMike(room_id, param)
}
