/*
 * Marks a message as deleted and updates the in-memory copy before persisting it by local id on
 * the IO dispatcher.
 */
package app.im.coroutine

import club.dratenia.mgvoice.m_message.data.IMManager
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteMessage(imManager: IMManager, message: IMChatMessage) {
    message.markAsDelete()
    imManager.updateMsgInMemory(message)
    withContext(Dispatchers.IO) {
        imManager.database?.insertWithRetry(message.localId)
    }
}
