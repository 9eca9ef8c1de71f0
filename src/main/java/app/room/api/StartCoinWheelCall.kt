/*
 * Starts a wheel game, sending room_id and game_id as a string map to startWheelGame.
 */
package app.room.api

import java.util.HashMap

suspend fun startCoinWheel(roomId: String, gameId: String) = run {
    val miscApi = RetrofitClients.getMiscApi()
    miscApi.startWheelGame(HashMap<String, String>().apply {
        this["room_id"] = roomId
        this["game_id"] = gameId
    })
}
