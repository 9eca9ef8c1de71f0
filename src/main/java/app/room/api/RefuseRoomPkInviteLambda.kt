/*
 * Declines a room PK invitation by posting the room id and invitation id to
 * refuseRoomPkInvitation.
 */
package app.room.api

suspend fun refuseRoomPKInvite(
    roomId : String,
    invitationId:String
) :Any?{
    val reqMap =  mapOf(
        "room_id" to roomId,
        "invitation_id" to invitationId
    )
    return RetrofitClients.getMiscApi().refuseRoomPkInvitation(reqMap)
}
