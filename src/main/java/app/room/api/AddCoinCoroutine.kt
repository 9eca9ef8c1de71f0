/*
 * Sends a coin top-up for one wheel game in a room, passing every value as a string.
 */
package app.room.api

suspend fun addCoinCoroutine(
    roomId: String,
    gameId: String,
    coinAmount: String
): Any {
    val map = hashMapOf(
        "room_id" to roomId,
        "game_id" to gameId,
        "add_coin" to coinAmount
    )
    return RetrofitClients.getMiscApi().addWheelGameCoin(map)
}
