/*
 * Sends the room id and the mic parameter map to unlockRoomMike and returns its result.
 */
package app.room.api

suspend fun unlockMic(
    roomId: String,
    micParams: HashMap<String, Int>
) = RetrofitClients
    .getMiscApi()
    .unlockRoomMike(roomId, micParams)
