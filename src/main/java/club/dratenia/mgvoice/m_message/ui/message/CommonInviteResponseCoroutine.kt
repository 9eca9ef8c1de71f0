/*
 * Answers a common invite by sending either the accept or the reject request, both with the same
 * invite id and business type, and then toasts the reply. Status is written only after a
 * successful reply: 1 for accept and 2 for reject. The message at the given position is then
 * refreshed.
 */
package club.dratenia.mgvoice.m_message.ui.message

import app.common.withHttpResultContext
import app.net.commonInviteAccept as CommonInviteAcceptRequest
import app.net.commonInviteReject as CommonInviteRejectRequest
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.message.IMCommonInviteInfo

suspend fun ChatToPersonFragment.commonInviteResponse(
    accept: Boolean,
    inviteId: Int, bizType: Int, info: IMCommonInviteInfo, message: IMChatMessage?,
    position: Int
) {
    showLoading()
    val ret = if (accept) withHttpResultContext {
        CommonInviteAcceptRequest(
            inviteId, bizType
        )
    } else withHttpResultContext {
        CommonInviteRejectRequest(
            inviteId, bizType
        )
    }
    hideLoading()
    ret.simpleToast()
    if (ret.successFul) {
        info.status = if (accept) 1 else 2
        updateInviteMessage(message, position)
    }
}
