/*
 * Clears a conversation's unread count and in-memory state first, then deletes its stored data in
 * one transaction on the IO dispatcher.
 */
package app.im.coroutine

import club.dratenia.mgvoice.m_message.data.IMManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteConversation(imManager: IMManager, sessionId: String) {
    // 清除未读数
    imManager.unreadCounts[sessionId] = 0
    imManager.updateTotalUnread()
    // 先从内存中移除会话
    imManager.sessionMap.remove(sessionId)
    imManager.syncFromDb()
    // 清理缓存的消息
    imManager.messageLiveData[sessionId]?.value?.messages?.clear()
    imManager.updateSessionLiveData()

    // 在 IO 线程处理数据库操作
    imManager.database?.apply {
        withContext(Dispatchers.IO) {
            // Skipped when there is no database or no open one, so only the in-memory removal
            // takes effect.
            getOpenDatabase()?.runInTransaction(DeleteConversationTask(this@apply, sessionId))
        }
    }
}
