package imcore

import club.dratenia.mgvoice.m_message.message.IMBaseMessage

/**
 * What the chat screen sends its messages through (IMManager).
 */
interface IMessageManager {
    fun sendMessage(message: IMBaseMessage)
}
