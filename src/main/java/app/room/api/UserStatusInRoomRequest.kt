package app.room.api

/**
 * channelId is passed unchanged to userRoomStatus as its only argument.
 */
internal suspend fun getUserStatusInRoom(channelId: String): BaseBean = RetrofitClients.getRoomApi().userRoomStatus(channelId)
