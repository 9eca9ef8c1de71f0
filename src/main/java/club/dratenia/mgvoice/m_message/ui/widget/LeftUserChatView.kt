/*
 * Left-side chat row: it supplies UserChatView with the left layout id and the views found by
 * their left-side ids.
 */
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
     * Layout used for the content of this side.
     */
    override val contentLayoutId: Int
        get() = R.layout.left_chat_user_layout

    override val msgSendStatesView: MessageStatesView = findViewById(R.id.content_send_states_left)

    /**
     * This side has no read-state indicator, so it is null.
     */
    override val readStateView: ImageView? = null
    /**
     * The avatar, text and image views come from the left-side ids in that layout.
     */
    override val avatarView: AvatarBoxView = findViewById(R.id.chat_avatar_left)
    override val contentTextView: BubbleTextView = findViewById(R.id.chat_text_left)
    override val contentImageView: BaseImageView = findViewById(R.id.chat_content_img_left)

}
