package app.room.api

/**
 * Takes no parameters and returns wheelConfig's BaseBean unchanged.
 */
internal suspend fun getLuckyDrawConfig(): BaseBean = RetrofitClients.getRoomApi().wheelConfig()
