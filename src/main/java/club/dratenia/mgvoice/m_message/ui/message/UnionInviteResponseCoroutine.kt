/*
 * Accepts or rejects an agency invite by its invite id, and a null id is sent as 0. The loading
 * indicator is hidden before the reply is toasted. Status changes only on success, to 1 for accept
 * or 2 for reject, and then the message row is refreshed.
 */
package club.dratenia.mgvoice.m_message.ui.message

import app.common.withHttpResultContext
import app.net.agencyInviteAcceptRequest as AgencyInviteAcceptRequest
import app.net.agencyInviteRejectRequest as AgencyInviteRejectRequest
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.message.IMCreateAgencyInviteInfo

suspend fun ChatToPersonFragment.unionInviteResponse(
    accept: Boolean, info: IMCreateAgencyInviteInfo, message: IMChatMessage?, position: Int
) {
    showLoading()
    val id = info.inviteId ?: 0
    val ret = if (accept) withHttpResultContext {
        AgencyInviteAcceptRequest(
            id
        )
    } else withHttpResultContext {
        AgencyInviteRejectRequest(
            id
        )
    }
    hideLoading()
    ret.simpleToast()
    if (ret.successFul) {
        info.status = if (accept) 1 else 2
        updateInviteMessage(message, position)
    }
}
