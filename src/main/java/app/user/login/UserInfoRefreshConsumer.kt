package app.user.login

import app.expression.ExpressionManager
import bus.EventListener
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager

class UserInfoRefreshConsumer : EventListener() {

    override fun accept(data: Any) {
        // data must be a User; any other type throws ClassCastException.
        val user = data as User

        // Expressions are prefetched only while a user is logged in, as after login.
        if (UserCenterManager.isLogin()) {
            ExpressionManager.prefetchExpressions()
        }
    }
}
