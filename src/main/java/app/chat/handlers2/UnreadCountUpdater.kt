package app.chat.handlers2

import club.dratenia.mgvoice.m_message.data.IMManager
import club.dratenia.mgvoice.m_message.ui.message.ChatToPersonFragment

/**
 * Posted to the main thread when a message arrives for the open chat screen: its conversation's
 * unread count becomes [count] (the screen shows the message at once) and the total is recounted.
 */
class UnreadCountUpdater(
    private val fragment: ChatToPersonFragment,
    private val count: Int
) : Runnable {

    override fun run() {
        val contactId = fragment.contact?.contactId ?: return
        val manager = IMManager.getInstance()
        manager.unreadCounts[contactId] = count
        manager.updateTotalUnread()
    }
}
