/*
 * Updates the room's info through the misc API, setting nick_pass to false.
 */
package app.room.api

suspend fun adminDeleteRoomName(room_id: String) = run {
    val miscApi = RetrofitClients.getMiscApi()
    miscApi.updateSuperRoomInfo(room_id, mapOf("nick_pass" to false))
}
