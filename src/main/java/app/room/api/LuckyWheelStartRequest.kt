package app.room.api

suspend fun startLuckyWheel(roomId: String, gameId: String): ResponseBean<LuckyWheelOpenBean> {
    // Both ids are sent together in one map, keyed room_id and game_id.
    val params = HashMap<String, String>().apply {
        put("room_id",roomId)
        put("game_id",gameId)
    }
    return RetrofitClients.getMiscApi().startLuckyWheel(params)
}
