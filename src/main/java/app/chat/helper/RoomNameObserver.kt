package app.chat.helper

import androidx.lifecycle.Observer
import app.common.context.NameFormatter
import club.dratenia.mgvoice.core.arouter.provider.usercenter.ObservableUser
import club.dratenia.mgvoice.core.widget.MessageNameView

/**
 * Keeps a chat name view on the observed user: the name, and the noble gradient colours.
 */
class RoomNameObserver(val view: MessageNameView) : Observer<ObservableUser> {
    override fun onChanged(user: ObservableUser) {
        view.text = NameFormatter.format(user.name)
        view.setUser(user)
    }
}
