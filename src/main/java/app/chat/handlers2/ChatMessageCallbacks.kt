package app.chat.handlers2

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.m_message.message.IMChatMessage

/**
 * What a chat row reports to the chat screen (IMMessageAdapter.messageHandler): a failed message
 * tapped at a position (resend), an image tapped, a gift picked from a row, a text changed.
 */
interface ChatMessageCallbacks {
    fun onTextChanged(userId: String) {}

    fun onGiftSelected(giftBean: GiftResBean?) {}

    /** The failed message at this adapter position was tapped; true when it is resent. */
    fun canHandle(position: Int): Boolean = false

    /** A row's image was tapped (UserChatView's content image): the chat screen shows it. */
    fun onMessageResend(message: IMChatMessage) {}
}
