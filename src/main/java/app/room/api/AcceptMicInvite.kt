/*
 * Suspends while the misc API's acceptRoomMike call runs with the room id, and returns its result
 * unchanged as Any.
 */
package app.room.api

suspend fun AcceptMicInvite(roomId: String): Any {
    return RetrofitClients.getMiscApi().acceptRoomMike(roomId)
}
