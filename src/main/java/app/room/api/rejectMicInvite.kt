/*
 * Rejects a mic invite for a room through the misc API's rejectRoomMike call.
 */
package app.room.api

suspend fun rejectMicInvite(roomId: String) = RetrofitClients.getMiscApi().rejectRoomMike(roomId)
