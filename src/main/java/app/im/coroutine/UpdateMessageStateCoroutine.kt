/*
 * Updates the in-memory message first, then stores its new state by local id when a database
 * exists.
 */
package app.im.coroutine

import club.dratenia.mgvoice.m_message.data.IMManager
import club.dratenia.mgvoice.m_message.message.IMChatMessage

suspend fun updateMessageStateByClientId(imManager: IMManager, message: IMChatMessage) {
    imManager.updateMsgInMemory(message)
    imManager.database?.updateWithRetry(message.localId, message.state)
}
