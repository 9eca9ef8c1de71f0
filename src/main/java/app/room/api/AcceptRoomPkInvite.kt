/*
 * Suspends while the misc API's acceptRoomPkInvitation call runs, and returns its typed result.
 */
package app.room.api

suspend fun AcceptRoomPkInvite(roomId: String, invitationId: String): club.dratenia.mgvoice.m_room.room.minigame.model.RoomPKInviteResultWrapper {
    // Both ids go into one map, keyed room_id and invitation_id, rather than as separate
    // arguments.
    val params = mapOf("room_id" to roomId, "invitation_id" to invitationId)
    return RetrofitClients.getMiscApi().acceptRoomPkInvitation(params)
}
