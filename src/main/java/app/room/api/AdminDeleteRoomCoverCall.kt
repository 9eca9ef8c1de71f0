/*
 * Updates the room's info through the misc API, setting icon_pass to false.
 */
package app.room.api

suspend fun adminDeleteRoomCover(room_id: String) = run {
    val miscApi = RetrofitClients.getMiscApi()
    miscApi.updateSuperRoomInfo(room_id, mapOf("icon_pass" to false))
}
