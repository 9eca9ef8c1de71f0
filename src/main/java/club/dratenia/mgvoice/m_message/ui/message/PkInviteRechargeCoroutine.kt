/*
 * Sends the common accept request for a PK invite, using pkID and bizType with null values sent as
 * 0. Success sets status 1 and refreshes the row. A failure with code -6 opens the recharge route.
 */
package club.dratenia.mgvoice.m_message.ui.message

import app.about.handlers.RouteNavigator
import app.common.withHttpResultContext
import app.net.commonInviteAccept as CommonInviteAcceptRequest
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.message.IMPKInviteInfo

suspend fun ChatToPersonFragment.pkInviteRecharge(
    info: IMPKInviteInfo, message: IMChatMessage?, position: Int
) {
    showLoading()
    val inviteId = info.pkID ?: 0
    val bizType = info.bizType ?: 0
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
    } else {
        // Any other failure code leaves only the toast shown above.
        when (ret.code) {
            -6 -> {
                RouteNavigator.navigate("/me/recharge")
            }
            else -> {
            }
        }
    }
}
