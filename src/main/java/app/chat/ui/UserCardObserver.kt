/*
 * Rebinds the user card view with each user value the observed source delivers.
 */
package app.chat.ui

import androidx.lifecycle.Observer
import club.dratenia.mgvoice.core.arouter.provider.usercenter.ObservableUser
import club.dratenia.mgvoice.m_message.ui.widget.UserCardView

class UserCardObserver(val userCardView: UserCardView) : Observer<ObservableUser> {
    override fun onChanged(value: ObservableUser) {
        userCardView.bindUser(value)
    }

}
