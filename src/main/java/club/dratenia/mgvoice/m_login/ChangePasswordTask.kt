/*
 * Runs the change-password request for the activity. It shows loading around changePsw and resets
 * both tip flags. On success it toasts, records a stats event and finishes the activity; otherwise
 * it logs the error.
 */
package club.dratenia.mgvoice.m_login

import account.api.changePsw
import club.dratenia.mgvoice.R
import app.common.withHttpResultContext
import logging.Logger
import app.common.resource.ResourceHelper
import app.util3.ResIdToastRunnable
import app.image.EventBus as MainThread

suspend fun changePasswordTask(
    activity: ChangePasswordActivity, oldPwdStr: String, newPwdStr: String
) {
    activity.showLoading()
    val result = withHttpResultContext { changePsw(oldPwdStr, newPwdStr) }
    activity.dismissLoading()
    activity.isTipsVisible = false
    activity.isPasswordTipsVisible = false
    if (result.successFul) {
        MainThread.post(ResIdToastRunnable(R.string.change_success))
        ConnectAccountStats.trackConnectAccountSuccess("Phone", "changePass")
        activity.finish()
    } else {
        // Falls back to a generic server error string when the result carries no message.
        Logger.e(result.errMsg ?: ResourceHelper.getString2(R.string.server_error_unknow))
    }
}
