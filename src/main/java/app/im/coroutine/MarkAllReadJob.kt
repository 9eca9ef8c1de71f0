package app.im.coroutine

import club.dratenia.mgvoice.m_message.data.IMManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every session's unread count goes to 0 in memory at once; the stored messages are marked read
 * on IO, and skipped without a database.
 */
suspend fun markAllRead(imManager: IMManager) {
    for (contactId in imManager.unreadCounts.keys) {
        imManager.unreadCounts[contactId] = 0
    }
    imManager.updateTotalUnread()
    imManager.database?.messageDao?.let { dao ->
        withContext(Dispatchers.IO) { dao.markAllRead() }
    }
}
