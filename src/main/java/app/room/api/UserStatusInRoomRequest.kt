package app.room.api

/**
 * channelId is passed unchanged to getUserRoomStatus as its only argument.
 */
internal suspend fun getUserStatusInRoom(channelId: String): Any = RetrofitClients.getMiscApi().getUserRoomStatus(channelId)
