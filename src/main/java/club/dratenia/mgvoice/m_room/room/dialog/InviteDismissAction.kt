/*
 * Sends a reject-invite request for the dialog's room and invited uid, then dismisses the dialog
 * once that call returns.
 */
package club.dratenia.mgvoice.m_room.room.dialog

import app.room.api.InviterRejectInvite
import app.common.withHttpResultContext

suspend fun BecomeInviterDialog.dismissAfterInvite(invitedUid: String) {
    val roomId = fullRoom.id.toString()
    val param = hashMapOf("invited_uid" to invitedUid)
    withHttpResultContext { InviterRejectInvite(roomId, param) }
    dismiss()
}
