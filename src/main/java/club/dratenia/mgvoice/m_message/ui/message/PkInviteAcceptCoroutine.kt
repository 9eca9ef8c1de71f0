/*
 * Responds to a PK invite by sending the common reject request, built from pkID and bizType with
 * null values sent as 0. On success it sets status 2 and refreshes the message row.
 */
package club.dratenia.mgvoice.m_message.ui.message

import app.common.withHttpResultContext
import app.net.commonInviteReject as CommonInviteRejectRequest
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.message.IMPKInviteInfo

suspend fun ChatToPersonFragment.pkInviteAccept(
    info: IMPKInviteInfo, message: IMChatMessage?, position: Int
) {
    showLoading()
    val inviteId = info.pkID ?: 0
    val bizType = info.bizType ?: 0
    val ret = withHttpResultContext {
        CommonInviteRejectRequest(
            inviteId, bizType
        )
    }
    hideLoading()
    ret.simpleToast()
    if (ret.successFul) {
        info.status = 2
        updateInviteMessage(message, position)
    }
}
