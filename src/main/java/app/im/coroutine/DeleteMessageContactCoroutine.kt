/*
 * Deletes the item's contact from the session store by contact id; does nothing without a
 * database.
 */
package app.im.coroutine

import app.im.invite.ContactChatMessage
import club.dratenia.mgvoice.m_message.data.IMManager

suspend fun deleteMessageContact(imManager: IMManager, item: ContactChatMessage) {
    val contact = item.contact
    imManager.database?.session?.deleteContact(contact.contactId)
}
