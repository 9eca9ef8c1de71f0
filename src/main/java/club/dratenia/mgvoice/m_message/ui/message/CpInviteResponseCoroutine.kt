/*
 * Accepts or rejects a CP invite by its invite id and toasts the reply. On success it sets status
 * 1 for accept or 2 for reject and refreshes the message row.
 */
package club.dratenia.mgvoice.m_message.ui.message

import app.common.withHttpResultContext
import app.net.cpInviteAccept as CpInviteAcceptRequest
import app.net.cpInviteReject as CpInviteRejectRequest
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.message.IMCpInviteInfo

suspend fun ChatToPersonFragment.cpInviteResponse(
    accept: Boolean, info: IMCpInviteInfo, message: IMChatMessage?, position: Int
) {
    showLoading()
    // A null invite id is sent as 0, so the request is still made.
    val id = info.inviteId ?: 0
    val ret = if (accept) withHttpResultContext {
        CpInviteAcceptRequest(
            id
        )
    } else {
        withHttpResultContext {
            CpInviteRejectRequest(id)
        }
    }
    hideLoading()
    ret.simpleToast()
    if (ret.successFul) {
        info.status = if (accept) 1 else 2
        updateInviteMessage(message, position)
    }
}
