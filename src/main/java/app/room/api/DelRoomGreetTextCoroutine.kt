/*
 * Deletes one greeting text from a room, sending its numeric id as a string and discarding the
 * response.
 */
package app.room.api

suspend fun delRoomGreetTextCoroutine(roomId: String, greetTextId: Long) {
    val map = hashMapOf("id" to greetTextId.toString())
    RetrofitClients.getMiscApi().deleteRoomGreetText(roomId, map)
}
