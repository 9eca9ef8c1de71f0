/*
 * Starts a lucky wheel game in a room by sending the room and game ids as a string map to the misc
 * API.
 */
package app.room.api

import club.dratenia.mgvoice.m_room.room.minigame.model.WheelGameModel

suspend fun startLuckyWheel(roomId: String, gameId: String): WheelGameModel {
    val params = HashMap<String, String>().apply {
        put("room_id",roomId)
        put("game_id",gameId)
    }
    return RetrofitClients.getMiscApi().startLuckyWheel(params)
}
