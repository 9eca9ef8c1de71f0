/*
 * Binds an at-mention chat row. It binds the sender, enables long-click on the text, and sets a
 * bubble from the sender's chat box, mirrored for right-to-left locales. The message content is
 * bound into the text, and mention clicks are sent to the provider callback.
 */
package app.room.message

import club.dratenia.lib_ui.widget.recyclerview.LifecycleViewHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.BubbleTextView
import club.dratenia.mgvoice.m_room.model.message.RoomAtMessage
import app.room.adapter.RoomMemberCallback
import app.common.resource.ResourceHelper
import app.chat.view.isRtlLocale
import app.common2.RoomMessageProvider
import com.chad.library.adapter.base.BaseViewHolder

/**
 * At聊天消息内容
 */
class RoomAtProvider(
    callback: RoomMemberCallback,
    type: Int,
    layoutId: Int
) : RoomMessageProvider(callback, type, layoutId) {

    override fun convert(
        helper: BaseViewHolder,
        item: Any?,
        position: Int
    ) {
        helper as LifecycleViewHolder
        helper.run {
            val message = item as RoomAtMessage? ?: return
            message.user?.let { bindUser(this, it) }

            // Long-clicks on the text view are reported through the adapter's child long-click
            // handling.
            addOnLongClickListener(R.id.room_message_text_view)

            val textView = getView<BubbleTextView>(R.id.room_message_text_view)
            textView.setDefaultBg(ResourceHelper.getDrawable(R.drawable.room_bg_message_content))
            val chatBubble = message.user?.chatBox

            // needFlip is set on the preview picture object before it is handed to both setBubble
            // and bindText, so both see the locale's direction.
            chatBubble?.previewPic?.needFlip = this@RoomAtProvider.isRtlLocale()

            // When the sender has no chat box, null is passed here.
            textView.setBubble(chatBubble?.previewPic)

            message.content?.bindText(textView, chatBubble?.previewPic, UserTextBinder(this@RoomAtProvider))
        }

    }
}
