/*
 * Lifts a kick in a room, passing caller-built string parameters straight through.
 */
package app.room.api

import java.util.HashMap

suspend fun roomUnKickUserCoroutine(roomId: String, params: HashMap<String, String>): Any {
    return RetrofitClients.getMiscApi().unkickRoomUser(roomId, params)
}
