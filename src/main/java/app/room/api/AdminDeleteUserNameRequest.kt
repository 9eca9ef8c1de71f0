/*
 * Sends the room argument as user_id to the misc API's super-user nick deletion call.
 */
package app.room.api

suspend fun adminDeletUserName(room: String): Any? {
    val map = mapOf("user_id" to room)
    return RetrofitClients.getMiscApi().deleteSuperUserNick(map)
}
