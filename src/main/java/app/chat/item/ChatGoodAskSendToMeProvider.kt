/*
 * Binds a chat row for a good ask or send received from another user. With no payload the row is
 * hidden and binding stops. Otherwise the sender is looked up in UserCache by contactId; if found,
 * it drives the avatar and the left-side bubble. The view's own update then fills the content from
 * the whole message.
 */
package app.chat.item

import app.chat.user.UserCache
import app.chat.view.setGone
import app.chat.view.showView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.ui.IMViewHolder
import club.dratenia.mgvoice.m_message.ui.widget.good.ChatGoodAskSendToMeView

open class ChatGoodAskSendToMeProvider : BaseMessageProvider() {
    override fun layout(): Int {
        return R.layout.chat_good_ask_or_send_to_me
    }

    override fun viewType(): Int {
        return 8
    }

    override fun convert(helper: IMViewHolder?, data: IMChatMessage?, position: Int) {
        super.convert(helper, data, position)
        if (helper != null && data != null) {
            data.data ?: run {
                helper.itemView.setGone()
                return
            }
            helper.itemView.showView()
            val scope = helper.getView<ChatGoodAskSendToMeView>(R.id.chat_good_to_me)
            helper.adapterPosition
            val from = UserCache.getCachedUser(data.contactId)
            // If the sender is not cached, the avatar and bubble are skipped, but the content is
            // still updated below.
            from?.let {
                scope.avatarView?.let {
                    scope.scope.bindAvatar(from, it)
                }
                scope.bubbleLayout?.let {
                    scope.scope.bindLeftBubble(it, from.chatBox?.previewPic, scope.contentText)
                }
            }
            scope.update(data)
        }
    }
}
