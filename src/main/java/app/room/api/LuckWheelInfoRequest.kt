/*
 * Fetches a WheelGameModel from getLuckyWheelInfo, sending roomId and gameId as the "room_id" and
 * "game_id" entries of a string map.
 */
package app.room.api

import club.dratenia.mgvoice.m_room.room.minigame.model.WheelGameModel
import java.util.HashMap

internal suspend fun getLuckWheelInfo(roomId: String, gameId: String): WheelGameModel = RetrofitClients.getMiscApi().getLuckyWheelInfo(
    HashMap<String, String>().apply {
        put("room_id", roomId)
        put("game_id", gameId)
    }
)
