/*
 * Refuses a CP invite, identified only by its invite id sent as a string.
 */
package app.net

suspend fun cpInviteReject(inviteId: Int):Any =
    ApiServices.getService().refuseCpInvite(hashMapOf("invite_id" to inviteId.toString()))
