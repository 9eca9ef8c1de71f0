/*
 * Handles a dialog's confirm button by following the viewed user and then opening a single chat
 * with them. The loading indicator shows while the request runs.
 */
package app.user

import androidx.lifecycle.lifecycleScope
import app.about.handlers.RouteHelper
import app.common.showError
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.m_userhome.user.UserHomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConfirmUnfollowListener constructor(private val activity: UserHomeActivity) : ConfirmDialog.ButtonListener() {
    override fun onConfirm(dialog: ConfirmDialog): Boolean {
        activity.lifecycleScope.launch {
            // Without home info or an id, the coroutine ends before the loading indicator appears,
            // so there is nothing to dismiss.
            val userHomeInfo = activity.userHomeInfo ?: return@launch
            val id = userHomeInfo.id ?: return@launch
            activity.showLoading()
            val result = withContext(Dispatchers.Main.immediate) {
                followUserAndGetResult(id, activity, "unFollowSendMessPopup")
            }
            if (result.successFul) {
                RouteHelper.buildPostcard("/message/single_chat").withString("userId", activity.userId).navigation()
            } else {
                result.exception?.let { it.showError(activity, defaultErrMsg = result.errMsg) }
            }
            // Reached after both success and failure, so the indicator is hidden either way.
            activity.dismissLoading()
        }
        return false
    }
}
