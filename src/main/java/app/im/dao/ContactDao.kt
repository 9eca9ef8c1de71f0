package app.im.dao

import app.im.invite.ContactChatMessage
import club.dratenia.mgvoice.m_message.message.IMContact

/**
 * The contact table (implemented by ContactMessageDaoImpl).
 */
interface ContactDao {
    fun insertContact(imContact: IMContact): Long

    /** Insert-or-replace in a transaction; the row id. */
    suspend fun updateContact(imContact: IMContact): Long

    fun deleteContact(contactId: String)

    suspend fun getAllContactsList(): List<ContactChatMessage>
}
