package app.room.api

suspend fun sendMiniGameCoroutine(roomId: String, gameType: Int): DInfoResult {
    // gameType is sent as decimal text, so 3 becomes "3".
    val map = hashMapOf(
        "room_id" to roomId,
        "game_type" to gameType.toString()
    )
    return RetrofitClients.getMiscApi().playMiniGame(map)
}
