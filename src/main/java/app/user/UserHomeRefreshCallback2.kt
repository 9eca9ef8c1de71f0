package app.user

import club.dratenia.mgvoice.m_userhome.user.UserHomeActivity
import eventbus.EventListener

/**
 * Any event reloads this user's home info; the payload is ignored.
 */
class UserHomeRefreshCallback2(private val activity: UserHomeActivity) : EventListener<Any>() {
    override fun onEvent(data: Any) {
        activity.loadUserHomeInfo(activity.userId, true)
    }
}
