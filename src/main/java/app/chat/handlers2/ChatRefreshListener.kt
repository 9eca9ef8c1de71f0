package app.chat.handlers2

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView
import club.dratenia.mgvoice.m_message.data.IMManager
import club.dratenia.mgvoice.m_message.ui.message.ChatToPersonFragment

/**
 * Pulling the chat list loads the stored messages older than the oldest one shown.
 */
class ChatRefreshListener(private val fragment: ChatToPersonFragment) : RefreshRecyclerView.OnRefreshListener {
    override fun onRefresh() {
        val contactId = fragment.contact?.contactId ?: return
        IMManager.getInstance().loadMore(contactId, fragment.draftText)
    }
}
