/*
 * Fetches a page of a session's stored messages and keeps only chat messages; returns null when no
 * database exists.
 */
package app.im.coroutine

import club.dratenia.mgvoice.m_message.data.IMManager
import club.dratenia.mgvoice.m_message.message.IMChatMessage

suspend fun loadSessionMessages(imManager: IMManager, sessionId: String): List<IMChatMessage>? {
    return imManager.database?.queryPagedWithRetry(sessionId, null, 20)?.filterIsInstance<IMChatMessage>()
}
