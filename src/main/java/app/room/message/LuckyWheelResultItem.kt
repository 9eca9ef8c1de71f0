/*
 * Binds a lucky wheel result row. The sender from content() is bound. If the sender has a chat
 * bubble picture, that bubble styles the container, and its colors are applied to the message text
 * and the bean count. The result views are then hidden and cleared. They are filled again only
 * when a winUser is present: the win text, icon, bean count and accept view are shown, and a tap
 * on the content container is bound to that user.
 */
package app.room.message

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.common.trimTrailingZeros
import app.common2.RoomMessageProvider
import app.common2.UserClickListener
import app.room.adapter.RoomMemberCallback
import app.chat.view.setGone
import app.chat.view.showView
import club.dratenia.lib_ui.widget.recyclerview.LifecycleViewHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.BubbleConstraintLayout
import club.dratenia.mgvoice.core.widget.BubbleTextView
import club.dratenia.mgvoice.m_room.model.message.game.luckywheel.RoomLuckyWheelResultMessage
import com.chad.library.adapter.base.BaseViewHolder

class LuckyWheelResultItem(
    callback: RoomMemberCallback,
    viewType: Int,
    layoutResId: Int
) : RoomMessageProvider(callback, viewType, layoutResId) {

    override fun convert(helper: BaseViewHolder, item: Any?, position: Int) {
        val mViewHolder = helper as LifecycleViewHolder
        val chatMessage = item as RoomLuckyWheelResultMessage?
        chatMessage?.let { message ->
            message.content()?.fromUser?.let { user ->
                bindUser(mViewHolder, user)
                // A sender without a bubble picture skips all of this styling, and each color is
                // applied only when its getter returns non-null.
                user.chatBox?.previewPic?.let { bubbleGoodsBean ->
                    mViewHolder.getView<BubbleConstraintLayout>(R.id.room_git_container)
                        .setBubble(bubbleGoodsBean)
                    bubbleGoodsBean.textColor()?.let { textColor ->
                        mViewHolder.setTextColor(
                            R.id.room_message_text_view,
                            textColor.toInt()
                        )
                    }

                    bubbleGoodsBean.giftTextColor()?.let { textColor ->
                        mViewHolder.setTextColor(R.id.tv_beans, textColor.toInt())
                    }
                }
            }

            // Reset first so a recycled holder does not keep them. They are set again only when a
            // winUser is present.
            mViewHolder.getView<View>(R.id.iv_roshambo_pk_accept).setGone()
            mViewHolder.getView<BubbleTextView>(R.id.room_message_text_view).text = null
            mViewHolder.getView<View>(R.id.ll_beans_container).setGone()
            mViewHolder.getView<View>(R.id.ll_message_content_container).setOnClickListener(null)

            message.content()?.winUser?.let { singleUser ->
                val imageView = mViewHolder.getView<ImageView>(R.id.iv_beans_image)
                // The icon is the wheel coin only when content reports a coin message; a null
                // content or a false result picks the roshambo coin drawable.
                imageView?.setBackgroundResource(
                    if (message.content()
                            ?.isCoinMessgae() == true
                    ) R.drawable.ic_message_wheel_coin
                    else R.drawable.ic_mini_game_roshambo_coin6
                )

                val textView = mViewHolder.getView<BubbleTextView>(R.id.room_message_text_view)
                textView.text = message.content()?.winText

                mViewHolder.getView<View>(R.id.ll_beans_container).showView()
                // showView returns the view, so the count view is shown and kept for assignment in
                // one step.
                val goldTextView = mViewHolder.getView<TextView>(R.id.tv_beans).showView()
                // A null bean leaves the count empty.
                goldTextView?.text =
                    message.content()?.bean?.let { "x${it.trimTrailingZeros()}" } ?: ""
                mViewHolder.getView<View>(R.id.iv_roshambo_pk_accept).showView()

                // The listener is given the winner, not the sender, so a tap on the result is
                // bound to the winning user.
                mViewHolder.getView<View>(R.id.ll_message_content_container)
                    .setOnClickListener(UserClickListener(this, singleUser, 1))
            }
        }
    }
}
