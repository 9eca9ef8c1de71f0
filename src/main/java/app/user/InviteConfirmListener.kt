/*
 * Confirm handler for the agency invite dialog: it launches the invite request in the activity's
 * lifecycle scope and only logs the outcome, so onConfirm returns without waiting for the network.
 */
package app.user

import androidx.lifecycle.lifecycleScope
import app.common.withHttpResultContext
import app.net.agencyInviteCoroutine
import app.chat.view.logDebug
import logging.Logger
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.m_userhome.user.UserHomeActivity
import kotlinx.coroutines.launch

class InviteConfirmListener(private val activity: UserHomeActivity) :
    ConfirmDialog.ButtonListener() {
    override fun onConfirm(dialog: ConfirmDialog): Boolean {
        // lifecycleScope cancels this request if the activity is destroyed before it completes.
        activity.lifecycleScope.launch {
            val user = activity.userHomeInfo
            val showId = (user?.showId).toString()
            val result = withHttpResultContext { agencyInviteCoroutine(showId) }
            if (result.isSuccessFulAndDataNotNull()) {
                Logger.log("邀请成功，等待对方同意")
            } else {
                logDebug(result.errMsg)
            }
        }
        return false
    }
}
