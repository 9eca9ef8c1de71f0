/*
 * Sends the common invite accept request for the given invite id and business type while a loading
 * indicator shows, then toasts the reply. Only a successful reply marks the invite status 1 and
 * refreshes its message row.
 */
package club.dratenia.mgvoice.m_message.ui.message

import app.common.withHttpResultContext
import app.net.commonInviteAccept as CommonInviteAcceptRequest
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.message.IMCommonInviteInfo

suspend fun ChatToPersonFragment.commonInviteAccept(
    inviteId: Int, bizType: Int, info: IMCommonInviteInfo, message: IMChatMessage?,
    position: Int
) {
    showLoading()
    val ret = withHttpResultContext {
        CommonInviteAcceptRequest(
            inviteId, bizType
        )
    }
    hideLoading()
    ret.simpleToast()
    if (ret.successFul) {
        info.status = 1
        updateInviteMessage(message, position)
    }
}
