/*
 * Sends the invite id, as a string under invite_id, to acceptBdInvite.
 */
package app.net

suspend fun agencyInviteAcceptRequest(inviteId: Int) = ApiServices.getService()
    .acceptBdInvite(
        hashMapOf(
            "invite_id" to inviteId.toString()
        )
    )
