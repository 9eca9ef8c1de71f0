/*
 * Joins a lucky wheel game in a room, sending both ids as strings.
 */
package app.room.api

suspend fun joinLuckyWheelCoroutine(roomId: String, gameId: String): Any {
    val map = hashMapOf(
        "room_id" to roomId,
        "game_id" to gameId
    )
    return RetrofitClients.getMiscApi().joinLuckyWheel(map)
}
