package app.room.api

/**
 * page is passed on as a String, not converted to a number.
 */
internal suspend fun getUsers(channelId: String, page: String): BaseBean = RetrofitClients.getRoomApi().selectRoomUsers(channelId, page)
