/*
 * Right-hand chat row: supplies its own layout id and binds the abstract child views of
 * UserChatView to the ids in that layout.
 */
package club.dratenia.mgvoice.m_message.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.core.widget.BubbleTextView

class RightUserChatView(context: Context, attrs: AttributeSet?) : UserChatView(context, attrs, 0) {

    /**
     * This must stay a getter, because the superclass init inflates with it before this class's
     * fields exist. The findViewById fields below work only because that inflation has already
     * run.
     */
    override val contentLayoutId: Int
        get() = R.layout.right_chat_user_layout

    override val readStateView: ImageView = findViewById(R.id.chat_read)
    override val msgSendStatesView: MessageStatesView = findViewById(R.id.content_send_states_right)
    override val avatarView: AvatarBoxView = findViewById(R.id.chat_avatar_right)
    override val contentTextView: BubbleTextView = findViewById(R.id.chat_text_right)
    override val contentImageView: BaseImageView = findViewById(R.id.chat_content_img_right)
}
