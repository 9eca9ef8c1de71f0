package app.net

/**
 * inviteId is converted to a string, the same as in cpInviteAccept.
 */
suspend fun cpInviteReject(inviteId: Int):CommonResult =
    ApiServices.refuseCpInvite(hashMapOf("invite_id" to inviteId.toString()))
