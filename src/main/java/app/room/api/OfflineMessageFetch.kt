package app.room.api

suspend fun OfflineMessageFetch(roomId: String, messageId: Long): Any {
    // messageId is passed as-is to getRoomOfflineMessages with the room id.
    return RetrofitClients.getRoomApi().getRoomOfflineMessages(roomId, messageId)
}
