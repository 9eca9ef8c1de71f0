/*
 * Binds an ordinary chat message into a layout that holds both a left and a right UserChatView.
 * Both are hidden, then one is shown and bound depending on whether the current user sent the
 * message. The two nested listener classes forward each message callback to the holder's
 * messageListener. Long-click is registered on the text and image views of both sides, and the
 * read state is refreshed after binding.
 */
package app.chat.item

import android.view.View
import app.chat.handlers2.ChatMessageCallbacks
import app.chat.user.UserCache
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.ui.IMViewHolder
import club.dratenia.mgvoice.m_message.ui.widget.UserChatView
import family.setting.jobs.ClickDispatcher

class UserChatProvider : BaseMessageProvider() {
    override fun viewType(): Int = 1

    override fun layout(): Int = R.layout.chat_user_layout

    /**
     * Forwards right-bubble callbacks to holder.messageListener; every call does nothing when that
     * listener is null.
     */
    class RightChatListener(private val holder: IMViewHolder) : ChatMessageCallbacks {
        override fun onTextChanged(userId: String) {
            holder.messageListener?.onTextChanged(userId)
        }

        /**
         * Ignores the passed position and asks about the holder's current adapter position; with
         * no listener the answer is false.
         */
        override fun canHandle(position: Int): Boolean {
            return holder.messageListener?.canHandle(holder.adapterPosition) ?: false
        }

        override fun onGiftSelected(body: GiftResBean?) {
            holder.messageListener?.onGiftSelected(body)
        }

        override fun onMessageResend(message: IMChatMessage) {
            holder.messageListener?.onMessageResend(message)
        }
    }

    /**
     * Uses the same forwarding as RightChatListener, for the left bubble.
     */
    class LeftChatListener(private val holder: IMViewHolder) : ChatMessageCallbacks {
        override fun onTextChanged(userId: String) {
            holder.messageListener?.onTextChanged(userId)
        }

        override fun canHandle(position: Int): Boolean {
            return holder.messageListener?.canHandle(holder.adapterPosition) ?: false
        }

        override fun onGiftSelected(body: GiftResBean?) {
            holder.messageListener?.onGiftSelected(body)
        }

        override fun onMessageResend(message: IMChatMessage) {
            holder.messageListener?.onMessageResend(message)
        }
    }

    override fun convert(holder: IMViewHolder?, item: IMChatMessage?, position: Int) {
        super.convert(holder, item, position)
        if (holder == null || item == null) {
            return
        }
        val leftChatView = holder.getView(R.id.left_chat_container) as UserChatView
        val rightChatView = holder.getView(R.id.right_chat_container) as UserChatView
        bindTime(holder, item)
        // Both sides are hidden first, so a recycled holder never keeps showing the bubble from
        // its previous message.
        leftChatView.visibility = View.GONE
        rightChatView.visibility = View.GONE
        leftChatView.msgSendStatesView?.setOnClickListener(ViewClickListener(holder, 0))
        rightChatView.msgSendStatesView?.setOnClickListener(ClickDispatcher(holder, 1))
        leftChatView.setMessageClickListener(LeftChatListener(holder))
        rightChatView.setMessageClickListener(RightChatListener(holder))
        // Long-click ids are registered for both sides on every bind, whichever side ends up
        // visible.
        holder.addOnLongClickListener(R.id.chat_text_right)
        holder.addOnLongClickListener(R.id.chat_content_img_right)

        holder.addOnLongClickListener(R.id.chat_text_left)
        holder.addOnLongClickListener(R.id.chat_content_img_left)
        // A message sent by the current user goes on the right with that user's profile; any other
        // sender goes on the left with the cached contact.
        if (UserCenterManager.isMe(item.fromId)) {// right side
            rightChatView.visibility = View.VISIBLE
            val currentUser = UserCenterManager.userCenterProvider?.getCurrentUser()
            holder.adapterPosition
            rightChatView.bindMessage(item, currentUser)
        } else {
            leftChatView.visibility = View.VISIBLE
            val fromUser = UserCache.getCachedUser(item.contactId)
            // If the contact is not cached, the left bubble is still bound to this message,
            // without a user.
            holder.adapterPosition
            leftChatView.bindMessage(item, fromUser)
        }
        holder.updateReadState()
    }

}
