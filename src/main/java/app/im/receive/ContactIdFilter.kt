/*
 * Lets through only chat messages whose contact id equals the one passed at construction, at a
 * fixed priority of 10, leaving subclasses to supply the rest.
 */
package app.im.receive

import chat.message.MessageInterceptor
import club.dratenia.mgvoice.m_message.message.IMBaseMessage
import club.dratenia.mgvoice.m_message.message.IMChatMessage

abstract class ContactIdFilter(
    val contactId: String
) : MessageInterceptor {
    override fun accepts(message: IMBaseMessage): Boolean {
        if (message is IMChatMessage) {
            val chatId = message.contactId
            return contactId == chatId
        }
        // Any message that is not an IMChatMessage is rejected, whatever its contact.
        return false
    }

    override fun priority(): Int {
        return 10
    }

    override fun close() {

    }
}
