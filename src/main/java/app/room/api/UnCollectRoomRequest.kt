/*
 * Calls the misc API's uncollect endpoint for a room and returns its result untyped.
 */
package app.room.api

suspend fun unCollectRoom(roomId: String): Any {
    return RetrofitClients.getMiscApi().uncollectRoom(roomId)
}
