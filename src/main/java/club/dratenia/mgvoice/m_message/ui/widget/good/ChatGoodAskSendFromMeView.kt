/*
 * Inflates the outgoing good ask/send chat bubble into this ConstraintLayout and exposes its
 * avatar, bubble, button, text and icon views for other code to fill. Unlike the incoming variant,
 * it has no update or click logic.
 */
package club.dratenia.mgvoice.m_message.ui.widget.good

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.ui.BubbleBinder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.core.widget.BaseCoreTextView
import club.dratenia.mgvoice.core.widget.BubbleConstraintLayout

class ChatGoodAskSendFromMeView(
    context: Context, attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    val scope = BubbleBinder()

    val avatarView: AvatarBoxView?
    val bubbleLayout: BubbleConstraintLayout?
    val okButton: TextView?
    val contentText: BaseCoreTextView?
    val iconView: BaseImageView?

    init {
        // The inflate must come first: with attachToRoot true the layout's children join this
        // view, and only then can the lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_good_ask_or_send_from_me, this, true)
        avatarView = findViewById(R.id.chat_avatar_right)
        bubbleLayout = findViewById(R.id.chat_bubble_layout)
        okButton = findViewById(R.id.ok)
        contentText = findViewById(R.id.text)
        iconView = findViewById(R.id.icon)
    }

}
