/*
 * Ends the session after an auth-failure message. It logs out the filter's repository, posts the
 * failure reason if there is one, logs out the user center, and finally opens the login screen in
 * a fresh task.
 */
package app.im.receive

import android.content.Intent
import app.about.handlers.RouteHelper
import app.common.context.AppContextHolder
import com.alibaba.android.arouter.launcher.ARouter
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.m_message.message.IMAuthFailMessage

class GotoLoginPageAction {
    private var processor: AuthFailMessageFilter? = null
    private var message: IMAuthFailMessage? = null

    constructor(processor: AuthFailMessageFilter, message: IMAuthFailMessage) {
        this.processor = processor
        this.message = message
    }

    fun run() {
        val filter = processor!!
        val repository = filter.repository
        repository.onLogout()

        val reason = message?.desc?.reason
        if (reason != null) {
            RouteHelper.postEvent(reason)
        }

        val appContext = AppContextHolder.getAppContext()
        UserCenterManager.logout(appContext)

        val navigator = ARouter.getInstance()
        // NEW_TASK combined with CLEAR_TASK removes the app's existing task before the login
        // screen starts, so Back cannot return to a logged-in screen.
        navigator.build("/login/main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
    }
}
