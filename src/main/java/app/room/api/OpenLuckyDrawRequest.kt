/*
 * Opens a lucky draw for a room, sending the numeric mode as a string param.
 */
package app.room.api

suspend fun openLuckyDraw(room: String, number: Int): Any? {
    val params = hashMapOf("room_id" to room, "mode" to number.toString())
    return RetrofitClients.getMiscApi().openLuckyDraw(params)
}
