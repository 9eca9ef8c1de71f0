/*
 * Binds a recall invite code, passing the caller's code to the service unchanged.
 */
package app.net

suspend fun invitationCode(inviteCode: String) = ApiServices.getService().bindRecallInvite(hashMapOf("invite_code" to inviteCode))
