/*
 * Saves a message through the message DAO on the IO dispatcher; skipped when no database is
 * available.
 */
package app.im.coroutine

import club.dratenia.mgvoice.m_message.data.IMManager
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun IMManager.updateMessage(message: IMChatMessage) {
    withContext(Dispatchers.IO) { database?.messageDao?.saveMessage(message) }
}
