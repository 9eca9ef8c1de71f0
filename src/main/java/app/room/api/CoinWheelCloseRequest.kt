/*
 * Sends roomId and gameId to closeWheelGame as the "room_id" and "game_id" map entries.
 */
package app.room.api

internal suspend fun closeCoinWheel(roomId: String, gameId: String): Any = RetrofitClients.getMiscApi().closeWheelGame(
    HashMap<String, String>().apply {
        put("room_id", roomId)
        put("game_id", gameId)
    }
)
