/*
 * Reloads the account binding list in AccountActivity whenever any event arrives.
 */
package club.dratenia.mgvoice.m_login

import eventbus.EventListener

/**
 * 刷新账号绑定列表
 */
class AccountRefreshObserver(val activity: AccountActivity) : EventListener<Any>() {
    override fun onEvent(s: Any) {
        activity.loadData()
    }
}
