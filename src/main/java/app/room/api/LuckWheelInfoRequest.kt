package app.room.api

import java.util.HashMap

/**
 * Both ids are sent as strings, under room_id and game_id.
 */
internal suspend fun getLuckWheelInfo(roomId: String, gameId: String): BaseBean = RetrofitClients.getRoomApi().getLuckyWheelInfo(
    HashMap<String, String>().apply {
        put("room_id", roomId)
        put("game_id", gameId)
    }
)
