package app.room.api

/**
 * Takes no parameters and returns getWheelInfo's BaseBean unchanged.
 */
internal suspend fun getLuckyDrawPane(): BaseBean = RetrofitClients.getRoomApi().getWheelInfo()
