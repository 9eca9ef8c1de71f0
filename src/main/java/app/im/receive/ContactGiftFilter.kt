/*
 * Base class for interceptors that pick out gift messages in a chat with one contact. accepts
 * matches only IMChatMessage instances whose contactId equals the constructor's and whose data is
 * an IMChatGift. Priority 9 and a no-op close are fixed, so subclasses supply only the processing.
 */
package app.im.receive

import chat.message.MessageInterceptor
import club.dratenia.mgvoice.m_message.message.IMBaseMessage
import club.dratenia.mgvoice.m_message.message.IMChatGift
import club.dratenia.mgvoice.m_message.message.IMChatMessage

abstract class ContactGiftFilter(
    private val contactId: String
) : MessageInterceptor {
    final override fun accepts(message: IMBaseMessage): Boolean {
        if (message is IMChatMessage) {
            val msg = message as IMChatMessage
            val msgContactId = msg.contactId
            if (contactId == msgContactId && msg.data is IMChatGift) {
                return true
            }
        }
        return false
    }

    final override fun priority(): Int {
        return 9
    }

    final override fun close() {}
}
