/*
 * Sends the room id and the caller's map to the misc API's rejectRoomMikeInvite call.
 */
package app.room.api

import java.util.HashMap

suspend fun InviterRejectInvite(roomId: String, it: HashMap<String, String>): Any {
    return RetrofitClients.getMiscApi().rejectRoomMikeInvite(roomId, it)
}
