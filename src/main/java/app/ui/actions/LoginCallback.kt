/*
 * Receives the result of a login started from OtherLoginView. On success it hands the user and the
 * view's channel to LoginSuccessHelper; on error it either shows a ban feedback dialog or logs the
 * message.
 */
package app.ui.actions

import android.text.TextUtils
import app.common.fragment.FragmentUtils
import app.common.fragment.ResultCallback
import logging.Logger
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.net.exception.BanFeedbackException
import club.dratenia.mgvoice.m_login.internal.phone.OtherLoginView

class LoginCallback(private val view: OtherLoginView) : ResultCallback<User> {
    override fun onSuccess(user: User) {
        val helper = OtherLoginView.LoginSuccessHelper
        // findActivity may return null here, and that value is passed on unchanged.
        helper.onLoginSuccess(user, view.channel, FragmentUtils.findActivity(view))
    }

    override fun isActive(): Boolean {
        return false
    }

    override fun onError(code: Int, errMsg: String, throwable: Throwable?) {
        val current = FragmentUtils.findActivity(view)
        // Errors are handled when no activity is found or the found activity is not finishing; a
        // finishing activity drops them.
        if (current == null || !current.isFinishing()) {
            if (throwable is BanFeedbackException) {
                val activity = FragmentUtils.findActivity(view)
                if (activity != null) {
                    throwable.showFeedbackDialog(activity)
                }
            } else if (!TextUtils.isEmpty(errMsg)) {
                // Other errors are only logged, and only when a message is present.
                Logger.log(errMsg)
            }
        }
    }

    override fun onCancel() {}
}
