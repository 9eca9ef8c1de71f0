package app.chat.handlers2

import club.dratenia.mgvoice.m_message.message.IMChatMessage

/**
 * Told by the invite rows (CP, agency, common, PK) when a pending invite is found expired, so the
 * chat screen marks and saves it.
 */
interface ChatMessageItemCallback {
    fun onInviteInvalid(message: IMChatMessage, position: Int)
}
