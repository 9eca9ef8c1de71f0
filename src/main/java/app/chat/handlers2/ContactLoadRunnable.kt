/*
 * Asks IMManager to mark a contact's session as unblocked, but only while the fragment still has a
 * recycler view; otherwise it does nothing.
 */
package app.chat.handlers2

import club.dratenia.mgvoice.m_message.data.IMManager
import club.dratenia.mgvoice.m_message.ui.message.ChatToPersonFragment

class ContactLoadRunnable : Runnable {

    private val fragment: ChatToPersonFragment
    private val contactId: String

    constructor(fragment: ChatToPersonFragment, contactId: String) : super() {
        this.fragment = fragment
        this.contactId = contactId
    }

    override fun run() {
        fragment.recyclerView ?: return
        IMManager.getInstance().markSessionUnblock(contactId)
    }
}
