/*
 * Handles the confirm button of a confirmation dialog: it sends an agency invite for the chat
 * partner's showId on the activity's lifecycle scope, then logs either a success message or the
 * server's error message.
 */
package app.chat.handlers2

import app.net.agencyInviteCoroutine
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.m_message.ui.message.ChatDetailActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.common.withHttpResultContext
import logging.Logger
import app.chat.view.logDebug

class AgencyInviteConfirmCallback(
    private val activity: ChatDetailActivity
) : ConfirmDialog.ButtonListener() {

    override fun onConfirm(dialog: ConfirmDialog): Boolean {
        activity.lifecycleScope.launch {
            val agencyId = activity.userHomeInfo?.showId
            val result = withHttpResultContext { agencyInviteCoroutine(agencyId.toString()) }
            if (result.isSuccessFulAndDataNotNull()) {
                Logger.log("邀请成功，等待对方同意")
            } else {
                logDebug(result.errMsg)
            }
        }
        // Returns false as soon as the coroutine is launched, before the request finishes; the
        // result only reaches the log.
        return false
    }
}
