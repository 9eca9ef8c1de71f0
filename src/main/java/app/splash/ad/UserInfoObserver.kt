/*
 * Handles each delivered UserInfo. It updates the user center only for the current user's id. When
 * login_type is present, it saves it as key_user_login_channel in the "__user__" store and then
 * tracks a login success. Errors and completion do nothing.
 */
package app.splash.ad

import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.UserInfo
import app.bundle.trackLoginSuccess
import app.observer.BaseObserver
import storage.KeyValueStore

/**
 * 获取个人信息 Observer
 */
class UserInfoObserver : BaseObserver<UserInfo>() {
    override fun onNext(userInfo: UserInfo) {
        if (UserCenterManager.isMe(userInfo.id)) {
            UserCenterManager.update(userInfo)
        }
        val loginType = userInfo.login_type
        if (loginType != null) {
            val store = KeyValueStore.getInstance("__user__")
            store.putString("key_user_login_channel", loginType)
            trackLoginSuccess(loginType, userInfo.id)
        }
    }
    override fun onError(e: Throwable) {}
    override fun onComplete() {}
}
