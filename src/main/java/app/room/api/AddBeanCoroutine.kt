/*
 * Sends a bean top-up for one lucky wheel game in a room, passing every value as a string.
 */
package app.room.api

suspend fun addBeanCoroutine(
    roomId: String,
    gameId: String,
    beanAmount: String
): Any {
    val map = hashMapOf(
        "room_id" to roomId,
        "game_id" to gameId,
        "add_bean" to beanAmount
    )
    return RetrofitClients.getMiscApi().addLuckyWheelBean(map)
}
