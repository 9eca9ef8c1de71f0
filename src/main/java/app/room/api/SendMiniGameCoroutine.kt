/*
 * Starts a mini game in a room, converting the integer game type to a string before sending.
 */
package app.room.api

import club.dratenia.mgvoice.m_room.room.minigame.model.MiniGameResModel

suspend fun sendMiniGameCoroutine(roomId: String, gameType: Int): MiniGameResModel {
    val map = hashMapOf(
        "room_id" to roomId,
        "game_type" to gameType.toString()
    )
    return RetrofitClients.getMiscApi().playMiniGame(map)
}
