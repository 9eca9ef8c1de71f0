package app.room.api

import club.dratenia.mgvoice.m_room.model.SquareGameStatus

/**
 * Arguments are positional, so their order must match getGamePlayingStatus.
 */
internal suspend fun checkGameStatus(
    gameId: String,
    versionId: String,
    roomId: String
): SquareGameStatus {
    return RetrofitClients.getMiscApi().getGamePlayingStatus(
        gameId, versionId, roomId
    )
}
