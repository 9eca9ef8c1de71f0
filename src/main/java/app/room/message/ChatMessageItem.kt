/*
 * Binds chat text rows for three message kinds: room text messages, client-sent messages and
 * family recall owner messages. Each branch reads the sender and the text from its own fields,
 * then runs the same steps: it binds the sender through bindUser, routes long presses on the text
 * view, resets the default background, and applies the sender's chat bubble and its text color.
 * Any other item, including null, matches no branch and leaves the holder unchanged.
 */
package app.room.message

import app.common.resource.ResourceHelper
import app.common2.RoomMessageProvider
import app.room.adapter.RoomMemberCallback
import app.chat.view.isRtlLocale
import club.dratenia.lib_ui.widget.recyclerview.LifecycleViewHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.BubbleTextView
import club.dratenia.mgvoice.m_room.model.message.RoomChatBaseMessage
import club.dratenia.mgvoice.m_room.model.message.RoomChatTextMessage
import club.dratenia.mgvoice.m_room.model.message.RoomClientSendMessage
import club.dratenia.mgvoice.m_room.model.message.RoomFamilyRecallOwnerMessage
import com.chad.library.adapter.base.BaseViewHolder

class ChatMessageItem(
    callback: RoomMemberCallback,
    viewType: Int,
    layoutResId: Int
) : RoomMessageProvider(callback, viewType, layoutResId) {

    override fun convert(helper: BaseViewHolder, item: Any?, position: Int) {
        val mViewHolder = helper as LifecycleViewHolder
        val chatMessage = item as RoomChatBaseMessage?
        if (chatMessage is RoomChatTextMessage) {
            chatMessage.user?.let { singleUser ->
                bindUser(mViewHolder, singleUser)
            }
            // Registers the text view with the holder, so long presses on it go to the adapter's
            // child long-click listener instead of being handled here.
            mViewHolder.addOnLongClickListener(R.id.room_message_text_view)
            val textView = mViewHolder.getView<BubbleTextView>(R.id.room_message_text_view)
            // The default background is set again on every bind, before setBubble, so it is in
            // place whatever bubble, or none, follows.
            textView.setDefaultBg(ResourceHelper.getDrawable(R.drawable.room_bg_message_content))
            val bubble = chatMessage.user?.chatBox
            // needFlip is written on the sender's preview picture before setBubble receives it, so
            // the bubble is already marked for right-to-left layouts when it is applied.
            bubble?.previewPic?.needFlip = this.isRtlLocale()

            textView.setBubble(bubble?.previewPic)
            textView.text = chatMessage.content?.text
            // When there is no bubble, picture or color, -1 is used, which setTextColor reads as
            // opaque white.
            textView.setTextColor(bubble?.previewPic?.textColor() ?: -1)
        } else if (chatMessage is RoomClientSendMessage) {
            val fromUser = chatMessage.fromUser
            fromUser?.let { singleUser ->
                bindUser(mViewHolder, singleUser)
            }
            mViewHolder.addOnLongClickListener(R.id.room_message_text_view)
            val textView = mViewHolder.getView<BubbleTextView>(R.id.room_message_text_view)
            textView.setDefaultBg(ResourceHelper.getDrawable(R.drawable.room_bg_message_content))
            val bubble = fromUser?.chatBox
            bubble?.previewPic?.needFlip = this.isRtlLocale()
            textView.setBubble(bubble?.previewPic)
            textView.text = chatMessage.text
            textView.setTextColor(bubble?.previewPic?.textColor() ?: -1)
        } else if (chatMessage is RoomFamilyRecallOwnerMessage) {
            val user = chatMessage.user
            user?.let { singleUser ->
                bindUser(mViewHolder, singleUser)
            }
            mViewHolder.addOnLongClickListener(R.id.room_message_text_view)
            val textView = mViewHolder.getView<BubbleTextView>(R.id.room_message_text_view)
            textView.setDefaultBg(ResourceHelper.getDrawable(R.drawable.room_bg_message_content))
            val bubble = user?.chatBox
            bubble?.previewPic?.needFlip = this.isRtlLocale()
            textView.setBubble(bubble?.previewPic)
            textView.text = chatMessage.text
            textView.setTextColor(bubble?.previewPic?.textColor() ?: -1)
        }
    }
}
