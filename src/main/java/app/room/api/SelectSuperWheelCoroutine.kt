/*
 * Places a super wheel bet on an animal; all four fields, the bet count as text too, go in one
 * string map.
 */
package app.room.api

import club.dratenia.mgvoice.m_room.room.minigame.model.SuperWheelBetResult

suspend fun selectSuperWheelCoroutine(
    roomId: String,
    gameId: String,
    animal: String,
    betCount: Int
): SuperWheelBetResult {
    val map = hashMapOf(
        "room_id" to roomId,
        "game_id" to gameId,
        "animal" to animal,
        "bet_count" to betCount.toString()
    )
    return RetrofitClients.getMiscApi().selectSuperWheelBet(map)
}
