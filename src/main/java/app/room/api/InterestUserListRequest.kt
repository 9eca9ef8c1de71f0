package app.room.api

/**
 * Takes no arguments and returns the BaseBean from interestRooms unchanged.
 */
internal suspend fun getInterestUserList(): BaseBean = RetrofitClients.getRoomApi().interestRooms()
