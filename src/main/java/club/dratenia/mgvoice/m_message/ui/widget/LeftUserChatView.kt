package club.dratenia.mgvoice.m_message.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.core.widget.BubbleTextView

class LeftUserChatView : UserChatView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    /**
     * These run after the superclass constructor returns. The ids must already be in the view tree
     * by then.
     */
    private val sendStatesView: MessageStatesView = findViewById(R.id.content_send_states_left)
    private val avatarView: AvatarBoxView = findViewById(R.id.chat_avatar_left)
    private val textView: BubbleTextView = findViewById(R.id.chat_text_left)
    private val contentImageView: BaseImageView = findViewById(R.id.chat_content_img_left)

    override fun getContentLayoutId() = R.layout.left_chat_user_layout

    override fun getMsgSendStatesView() = sendStatesView

    /**
     * This side has no read-state indicator, so it returns null.
     */
    override fun getReadStateView(): ImageView? {
        return null
    }

    override fun getContentTextView(): BubbleTextView {
        return textView
    }
    override fun getContentImageView(): BaseImageView {
        return contentImageView
    }

    override fun getAvatarView(): AvatarBoxView {
        return avatarView
    }

}
