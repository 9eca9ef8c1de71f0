/*
 * Asks the misc API to update the room's super info, setting announce_pass to false.
 */
package app.room.api

suspend fun adminDeleteRoomAnn(room: String): Any? {
    return RetrofitClients.getMiscApi()
        .updateSuperRoomInfo(room, mapOf("announce_pass" to false))
}
