/*
 * Sends the invite id, as a string under invite_id, to refuseBdInvite.
 */
package app.net

suspend fun agencyInviteRejectRequest(inviteId: Int) = ApiServices.getService()
    .refuseBdInvite(
        hashMapOf(
            "invite_id" to inviteId.toString()
        )
    )
