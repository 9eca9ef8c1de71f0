package app.chat.handlers2

import androidx.lifecycle.Observer
import club.dratenia.mgvoice.m_message.ui.message.IMContactView

/**
 * Follows the number of sessions (IMManager.mediator): with none the contact list shows its empty
 * view, otherwise the empty view is hidden; either way the rows are refreshed after the change.
 */
class ContactCountObserver(private val contactView: IMContactView) : Observer<Int> {
    override fun onChanged(count: Int) {
        if (count <= 0) {
            contactView.emptyView.empty()
        } else {
            contactView.emptyView.hide()
        }
        contactView.post { DeferredChatAction(contactView, 0)() }
    }
}
