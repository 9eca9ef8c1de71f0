/*
 * Sends the room id and the caller-built map to the misc API's inviteRoomMike call.
 */
package app.room.api

import java.util.HashMap

suspend fun InviteUpMic(roomId: String, hashMap: HashMap<String, String>): Any {
    return RetrofitClients.getMiscApi().inviteRoomMike(
        roomId,
        hashMap
    )
}
