/*
 * Handles incoming messages for one contact and returns each one. A chat message that is not type
 * 103 and is for chat posts an UnreadCountUpdater with 0. While the fragment is resumed, received
 * chat messages get state 4.
 */
package club.dratenia.mgvoice.m_message.ui.message

import app.chat.handlers2.UnreadCountUpdater
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.m_message.message.IMBaseMessage
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import app.image.EventBus
import app.im.receive.ContactIdFilter

/**
 * Posts an update for incoming chat messages and marks them as read while resumed
 */
class ResumedReadProcessor(private val fragment: ChatToPersonFragment, contactId: String) :
    ContactIdFilter(contactId) {

    override fun process(message: IMBaseMessage): IMBaseMessage {
        if (message is IMChatMessage) {
            if (message.type != 103 && message.isForChat()) {
                EventBus.post(UnreadCountUpdater(this.fragment, 0))
            }
        }

        // 当用户在当前会话页面时，收到的消息设置为已读
        if (fragment.isResumed && message is IMChatMessage) {
            // 不是自己发出的消息标记已读
            if (!message.isFromMe(UserCenterManager.getId())) {
                // Messages sent by the current user keep their state.
                message.state = 4
            }
        }
        return message
    }
}
