/*
 * Casts each event to User; when the user center reports a logged-in session, it starts
 * prefetching expressions. The cast throws if the payload is not a User.
 */
package app.user.login

import app.expression.ExpressionManager
import eventbus.EventListener
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager

class LoginUserConsumer : EventListener<Any>() {

    override fun onEvent(data: Any) {
        val user = data as User

        if (UserCenterManager.isLogin()) {
            ExpressionManager.prefetchExpressions()
        }
    }
}
