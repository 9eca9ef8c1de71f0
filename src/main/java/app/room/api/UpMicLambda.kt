/*
 * Sends the room id and the mic parameter map to upRoomMike and returns its result.
 */
package app.room.api

suspend fun upMic(
    roomId: String,
    micParams: HashMap<String, Int>
) = RetrofitClients
    .getMiscApi()
    .upRoomMike(roomId, micParams)
