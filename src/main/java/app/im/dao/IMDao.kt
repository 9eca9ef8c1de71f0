package app.im.dao

import club.dratenia.mgvoice.m_message.message.IMChatMessage

/**
 * The message table (implemented by ChatMessageDaoImpl). The suspend members run through Room's
 * CoroutinesRoom.execute; the others block the calling thread.
 */
interface IMDao {
    suspend fun findMessageById(clientId: String): IMChatMessage?

    fun deleteConversation(conversationId: String)

    /** Deletes the message with this client id. */
    suspend fun countUnreadMessages(clientId: String)

    /** Clears one conversation's messages in a transaction. */
    suspend fun findMessagesBySession(conversationId: String)

    fun queryConversationPage(pageSize: Int, sessionId: String?, userId: String?): ArrayList<IMChatMessage>

    fun findLatestMessage(conversationId: String?): IMChatMessage?

    fun queryContactMessagesAscending(contactId: String?): ArrayList<IMChatMessage>

    fun saveMessage(message: IMChatMessage)

    fun markConversationRead(conversationId: String?)

    fun updateMessageTime(toId: String?, clientId: String?, timeMs: Long)

    fun insertMessage(message: IMChatMessage): Long

    suspend fun markAllRead()

    suspend fun findUnreadMessages(clientId: String, state: Int)

    suspend fun findContactMessages(contactId: String)

    /** The number of unread (state 3) messages of one conversation. */
    suspend fun findConversationSummary(sessionId: String): Int

    suspend fun getAllMessages()

    /** The newest messages of one conversation, newest first. */
    suspend fun findMessagesByType(sessionId: String, limit: Int): List<IMChatMessage>
}
