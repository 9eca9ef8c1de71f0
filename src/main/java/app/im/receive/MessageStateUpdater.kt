/*
 * Sets each incoming chat message's state from its direction and type, leaves other messages
 * untouched, and returns the same instance.
 */
package app.im.receive

import chat.message.MessageInterceptor
import club.dratenia.mgvoice.m_message.message.IMBaseMessage
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.message.IMSysContent

object MessageStateUpdater : MessageInterceptor {
    override fun accepts(message: IMBaseMessage): Boolean {
        return message is IMChatMessage
    }

    /**
     * Later checks overwrite earlier ones: a from-me message of type 5 ends at state 4, or at 3
     * when its system content needs a session and unread count. Type 105 always ends at 4, and
     * messages of other types from other users keep their state.
     */
    override fun process(message: IMBaseMessage): IMBaseMessage {
        if (message is IMChatMessage) {
            val msg = message
            if (msg.isFromMe) {
                msg.state = 2
            }
            if (msg.type == 5) {
                msg.state = 4
                if (msg.data != null) {
                    val data = msg.data
                    if (data is IMSysContent && (data as IMSysContent).needCreateSessionAndUnread()) {
                        msg.state = 3
                    }
                }
            }
            if (msg.type == 105) {
                msg.state = 4
            }
        }
        return message
    }

    override fun priority(): Int {
        return 5
    }

    override fun close() {}
}
