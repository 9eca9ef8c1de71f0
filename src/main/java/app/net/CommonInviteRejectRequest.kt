/*
 * Refuses an IM invite, sending the invite id and business type as strings.
 */
package app.net

suspend fun commonInviteReject(inviteId: Int,bizType: Int):Any =
    ApiServices.getService().refuseImInvite(hashMapOf("invite_id" to inviteId.toString(),"biz_type" to bizType.toString()))
