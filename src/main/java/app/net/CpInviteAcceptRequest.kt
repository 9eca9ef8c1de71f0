/*
 * Accepts a CP invite, which needs only the invite id, sent as a string.
 */
package app.net

suspend fun cpInviteAccept(inviteId: Int):Any =
    ApiServices.getService().acceptCpInvite(hashMapOf("invite_id" to inviteId.toString()))
