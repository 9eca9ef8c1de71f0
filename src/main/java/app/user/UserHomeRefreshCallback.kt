/*
 * Event callback that reloads the viewed user's home info whenever its event fires, ignoring the
 * payload.
 */
package app.user

import eventbus.EventListener
import club.dratenia.mgvoice.m_userhome.user.UserHomeActivity

class UserHomeRefreshCallback(private val activity: UserHomeActivity) :
    EventListener<Any>() {
    override fun onEvent(data: Any) {
        activity.loadUserHomeInfo(activity.userId, true)
    }
}
