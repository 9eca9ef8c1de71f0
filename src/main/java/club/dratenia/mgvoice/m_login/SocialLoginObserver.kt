/*
 * Reloads AccountActivity on every event and runs a follow-up for String events. Facebook and
 * snapchat each get a task on the AsyncTask thread pool. Any other non-empty string completes the
 * current login provider, if one exists.
 */
package club.dratenia.mgvoice.m_login

import android.os.AsyncTask
import android.text.TextUtils
import eventbus.EventListener

/**
 * 切换登录方式消息监听
 */
class SocialLoginObserver(val activity: AccountActivity) : EventListener<Any>() {
    override fun onEvent(any: Any) {
        activity.loadData()
        if (any !is String) {
            return
        }
        val helper = SocialLoginHelper.SingletonHolder.INSTANCE
        val runnable: Runnable?
        if ("facebook" == any) {
            runnable = SocialLoginHelper.LogoutTask(activity)
        } else if ("snapchat" == any) {
            runnable = SocialLoginHelper.SnapKitInitTask(activity)
        } else {
            runnable = null
            val provider = helper.currentProvider
            if (provider != null && !TextUtils.isEmpty(any)) {
                provider.onComplete()
            }
        }
        runnable?.let { AsyncTask.THREAD_POOL_EXECUTOR.execute(it) }
    }
}
