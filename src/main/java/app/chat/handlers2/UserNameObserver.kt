/*
 * Updates the chat activity's title on each user change: it shows the title view, sets its text to
 * the name or an empty string, then passes the user to it.
 */
package app.chat.handlers2

import androidx.lifecycle.Observer
import club.dratenia.mgvoice.core.arouter.provider.usercenter.ObservableUser
import club.dratenia.mgvoice.m_message.ui.message.ChatDetailActivity
import app.chat.view.showView

class UserNameObserver(
    private val activity: ChatDetailActivity
) : Observer<ObservableUser> {

    override fun onChanged(t: ObservableUser) {
        val user = t as ObservableUser
        activity.titleView?.showView()?.text = user.name ?: ""
        activity.titleView?.setUser(user)
    }
}
