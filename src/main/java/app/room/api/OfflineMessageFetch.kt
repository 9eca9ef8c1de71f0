/*
 * Sends the room id and the Long message id to the misc API's getRoomOfflineMessages call.
 */
package app.room.api

suspend fun OfflineMessageFetch(roomId: String, messageId: Long): Any {
    return RetrofitClients.getMiscApi().getRoomOfflineMessages(roomId, messageId)
}
