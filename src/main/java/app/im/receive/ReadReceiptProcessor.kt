/*
 * Handles read receipts. For chat messages of type 104 that carry IMReadInfo, it starts a job in
 * the IM manager's coroutine scope that marks messages read for the sending contact. process
 * returns null for every message, including the ones it skips.
 */
package app.im.receive

import app.im.coroutine.MarkMessageAndBeforeOppositeReadJob
import chat.message.MessageInterceptor
import club.dratenia.mgvoice.m_message.data.IMManager
import club.dratenia.mgvoice.m_message.message.IMBaseMessage
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.message.IMReadInfo
import kotlinx.coroutines.launch

class ReadReceiptProcessor : MessageInterceptor {
    private var repository: IMManager? = null

    constructor(repository: IMManager) {
        this.repository = repository
    }

    override fun accepts(message: IMBaseMessage): Boolean {
        return message is IMChatMessage && message.type == 104
    }

    override fun process(message: IMBaseMessage): IMBaseMessage? {
        if (message is IMChatMessage && message.data != null && message.data is IMReadInfo) {
            val oppositeUid = message.contactId
            val readInfo = message.data as IMReadInfo
            val manager = repository!!
            // When no scope is available, the receipt is dropped without launching anything.
            val scope = manager.scope
            if (scope != null) {
                val job = MarkMessageAndBeforeOppositeReadJob(manager, readInfo, oppositeUid)
                // launch returns immediately, so the marking happens asynchronously after process
                // has returned.
                scope.launch(block = job)
            }
        }
        return null
    }

    override fun priority(): Int {
        return 70
    }

    override fun close() {}
}
