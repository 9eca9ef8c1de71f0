/*
 * Fetches the room mike list from the misc API, taking no parameters.
 */
package app.room.api

suspend fun getRoomMikeList() = run {
    val miscApi = RetrofitClients.getMiscApi()
    miscApi.getRoomMikeList()
}
