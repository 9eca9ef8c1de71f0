/*
 * Handles server error codes within the ChainRequest chain. Code -5 either throws
 * BanFeedbackException with the ban details or, like -4 and -2, shows the message and sends the
 * user to login, while other codes pass on. LoginRedirect acts only while logged in, logging out
 * before it navigates.
 */
package app.chain

import android.content.Intent
import app.common.context.AppContextHolder
import com.blankj.utilcode.util.ThreadUtils
import com.alibaba.android.arouter.launcher.ARouter
import app.util3.ArgsToastRunnable
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.net.exception.BanFeedbackException

/**
 * 被封禁，跳转到登录界面
 */
class BanHandler : ErrorHandler {
    override fun handle(request: ChainRequest) {
        val code = request.code
        val message = request.message
        val data = request.data
        if (code == -5) {
            // 未登录且带有用户 id 时抛出封禁反馈异常，否则提示后跳转到登录界面
            val userId = data?.optString("user_id")
            val info = data?.optString("info")
            val reason = data?.optString("reason")
            val text = data?.optString("punish_during_text")
            val subInfo = data?.optString("sub_info")
            // A missing user_id reads as empty via optString and lands here too; if the user is
            // also logged out, only the toast runs, because redirectToLogin then does nothing.
            if (userId.isNullOrEmpty() || UserCenterManager.isLogin()) {
                ThreadUtils.runOnUiThread(ArgsToastRunnable(message, arrayOf<Any>()))
                LoginRedirect.redirectToLogin()
            } else {
                // Example: reason "spam" with sub_info "7 days" gives "spam\n7 days".
                var subInfoText = reason ?: ""
                // sub_info 添加在后面
                if (!subInfo.isNullOrEmpty()) {
                    subInfoText = "$subInfoText\n$subInfo"
                }

                throw (BanFeedbackException(code, message, userId, info, subInfoText, text))
            }
        } else if (code == -4 || code == -2) {
            ThreadUtils.runOnUiThread(ArgsToastRunnable(message, arrayOf<Any>()))
            LoginRedirect.redirectToLogin()
        } else {
            AppContextHolder.getAppContext()
            request.proceed(code, message, data)
        }
    }

    /**
     * 已登录时注销账号并跳转到登录页面
     */
    object LoginRedirect {
        fun redirectToLogin() {
            if (UserCenterManager.isLogin()) {
                UserCenterManager.logout(AppContextHolder.getAppContext())

                // NEW_TASK together with CLEAR_TASK starts the login screen in a fresh task and
                // drops the existing back stack.
                ARouter.getInstance()
                    .build("/login/main")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation()
            }
        }
    }
}
