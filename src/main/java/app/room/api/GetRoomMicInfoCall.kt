/*
 * Passes the room id to getRoomMikeInfo and returns its result.
 */
package app.room.api

suspend fun getRoomMicInfo(room_id: String) = run {
    val miscApi = RetrofitClients.getMiscApi()
    miscApi.getRoomMikeInfo(room_id)
}
