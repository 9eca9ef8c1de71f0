/*
 * Mirrors an emitted contact list into the contact view. It replaces the view's items with the
 * non-null entries and posts an adapter refresh to the view's message queue. It then shows the
 * empty view when no items remain and hides it otherwise.
 */
package app.chat.handlers2

import androidx.lifecycle.Observer
import club.dratenia.mgvoice.m_message.ui.message.IMContactView
import app.im.invite.ContactChatMessage

class ContactListObserver(private val contactView: IMContactView) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        val list = contactView.items
        val oldList: List<Any?> = t as List<Any?>
        val newList = ArrayList<Any?>()
        for (item in oldList) {
            if (item is ContactChatMessage) {
                newList.add(item.contact.contactId)
            }
        }
        val imEmptyView = contactView.emptyView
        list.clear()
        list.addAll(oldList.filterNotNull())
        contactView.post { DeferredChatAction(contactView, 0)() }
        if (list.size == 0) {
            imEmptyView?.empty()
        } else {
            imEmptyView?.hide()
        }
    }
}
