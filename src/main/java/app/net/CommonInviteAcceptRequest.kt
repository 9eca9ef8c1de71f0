/*
 * Accepts an IM invite of a given business type, sending both ids as strings.
 */
package app.net

suspend fun commonInviteAccept(inviteId: Int, bizType: Int):Any =
    ApiServices.getService().acceptImInvite(hashMapOf("invite_id" to inviteId.toString(),"biz_type" to bizType.toString()))
