/*
 * Binds an ordinary user chat row that holds a left and a right UserChatView and shows just one of
 * them. The right view is shown when the sender is the current user, the left one otherwise.
 * Before bindMessage runs, both views are hidden and given send-state click handlers and resend
 * callbacks. Those callbacks forward to the holder's messageListener. The text and image views on
 * both sides are also registered for long clicks. Read state is refreshed last.
 */
package app.chat.item

import android.view.View
import app.chat.handlers2.DefaultChatCallbacks
import app.chat.helper.ActionClickListener
import app.chat.helper.ClickActionHandler
import app.chat.user.UserCache
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.ui.IMViewHolder
import club.dratenia.mgvoice.m_message.ui.widget.UserChatView

class UserImageChatProvider : BaseMessageProvider() {
    override fun layout(): Int {
        return R.layout.chat_user_layout
    }

    override fun viewType(): Int {
        return 2
    }

    override fun convert(helper: IMViewHolder?, data: IMChatMessage?, position: Int) {
        super.convert(helper, data, position)
        if (helper != null && data != null) {
            // 左侧用户消息气泡
            val llLeftContainer = helper.getView<UserChatView>(R.id.left_chat_container)
            // 右侧用户消息气泡
            val llRightContainer = helper.getView<UserChatView>(R.id.right_chat_container)
            bindTime(helper, data)

            // Hiding both first stops a recycled row from still showing the side used by its
            // previous message.
            llLeftContainer.visibility = View.GONE
            llRightContainer.visibility = View.GONE

            // The left send-state view gets a ClickActionHandler built with 1, and the right one
            // an ActionClickListener built with 2.
            llLeftContainer.msgSendStatesView?.setOnClickListener(ClickActionHandler(helper, 1))
            llRightContainer.msgSendStatesView?.setOnClickListener(ActionClickListener(helper, 2))

            //  设置bindMessage 之前设置messageSendCallback
            llRightContainer.setMessageClickListener(object : DefaultChatCallbacks() {
                override fun onMessageResend(message: IMChatMessage) {
                    helper.messageListener?.onMessageResend(message)
                }
            })
            llLeftContainer.setMessageClickListener(object : DefaultChatCallbacks() {
                override fun onMessageResend(message: IMChatMessage) {
                    helper.messageListener?.onMessageResend(message)
                }
            })
            // 添加长按监听事件
            helper.addOnLongClickListener(R.id.chat_text_right)
            helper.addOnLongClickListener(R.id.chat_content_img_right)
            helper.addOnLongClickListener(R.id.chat_text_left)
            helper.addOnLongClickListener(R.id.chat_content_img_left)
            // 设置消息视图（文本、图片等）
            if (UserCenterManager.isMe(data.fromId)) {
                llRightContainer.visibility = View.VISIBLE
                // The right side binds with the user from the user center provider, and the left
                // with the UserCache entry; either one may be null when passed to bindMessage.
                val user = UserCenterManager.userCenterProvider?.getCurrentUser()
                helper.adapterPosition
                llRightContainer.bindMessage(data, user)
            } else {
                llLeftContainer.visibility = View.VISIBLE
                val user = UserCache.getCachedUser(data.contactId)
                helper.adapterPosition
                llLeftContainer.bindMessage(data, user)
            }
            // This runs after whichever side was bound, for both outgoing and incoming messages.
            helper.updateReadState()
        }
    }
}
