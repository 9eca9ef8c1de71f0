/*
 * Pairs a contact with a message that can be replaced. Equality and hash use only the contact, so
 * two entries for the same contact are equal whatever their messages, and a set or map keeps only
 * one per contact.
 */
package app.im.invite

import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.message.IMContact

class ContactChatMessage(val contact: IMContact, var message: IMChatMessage?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other is ContactChatMessage) {
            return contact == other.contact
        }

        return false
    }

    override fun hashCode(): Int {
        return contact.hashCode()
    }
}
