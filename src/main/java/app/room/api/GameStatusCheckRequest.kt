package app.room.api

/**
 * Arguments are positional, so their order must match getGameStatus.
 */
internal suspend fun checkGameStatus(
    gameId: String,
    versionId: String,
    roomId: String
): BaseBean {
    return RetrofitClients.getRoomApi().getGameStatus(
        gameId, versionId, roomId
    )
}
