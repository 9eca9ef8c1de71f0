/*
 * Inflates the party-card layout and keeps references to its avatar, bubble, room-detail texts,
 * mine icon and description views for callers to fill in. Only the avatar is bound here, through a
 * BubbleBinder, and only when a user is given.
 */
package club.dratenia.mgvoice.m_message.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.ui.BubbleBinder
import club.dratenia.lib_ui.widget.SimpleShapeTextView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.core.widget.BaseCoreTextView
import club.dratenia.mgvoice.core.widget.BubbleConstraintLayout
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

class IMPartyCardView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0) {

    /**
     * All view fields below are assigned once in init, after the layout is inflated into this
     * view.
     */
    val avatarView: AvatarBoxView
    val bubbleLayout: BubbleConstraintLayout

    val startTimeText: AppCompatTextView
    val roomIdText: AppCompatTextView
    val titleText: BaseCoreTextView
    val typeText: SimpleShapeTextView
    val introText: BaseCoreTextView

    /**
     * Looked up from the layout's iv_mine id; callers set its state.
     */
    val mineIcon: ImageView
    val msgDescText: SimpleShapeTextView

    /**
     * Used only by bindCardData to bind the sender's avatar.
     */
    private val cardHelper = BubbleBinder()

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_party_card, this, true)
        avatarView = findViewById(R.id.chat_avatar_left)
        bubbleLayout = findViewById(R.id.chat_bubble_layout)

        startTimeText = findViewById(R.id.tv_start_time)
        roomIdText = findViewById(R.id.tv_room_id)
        titleText = findViewById(R.id.tv_title)
        typeText = findViewById(R.id.tv_type)
        introText = findViewById(R.id.tv_intro)

        mineIcon = findViewById(R.id.iv_mine)
        msgDescText = findViewById(R.id.msg_desc)

    }

    /** Binds the card sender's avatar; a user not cached yet leaves it as it is. */
    fun bindCardData(position: Int, user: User?) {
        user?.let { cardHelper.bindAvatar(it, avatarView) }
    }
}
