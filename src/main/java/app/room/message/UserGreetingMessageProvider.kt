/*
 * Binds a user-greeting chat row, showing exactly one of three action areas. For the current user
 * it shows an up-mic prompt. For another user it shows the manager's greet and invite-up buttons
 * while roomManager reports the mic locked, and a greet prompt otherwise. Taps on the shown
 * buttons are registered with addOnClickListener, and the user's chat-box previewPic sets the text
 * colors and the bubble, flipped for RTL locales.
 */
package app.room.message

import android.view.View
import android.widget.TextView
import app.common2.RoomMessageProvider
import app.chat.view.isRtlLocale
import app.chat.view.setGone
import app.chat.view.showView
import app.room.adapter.RoomMemberCallback
import app.room.contract.RoomController
import club.dratenia.lib_ui.widget.recyclerview.LifecycleViewHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.widget.BubbleConstraintLayout
import club.dratenia.mgvoice.core.widget.BubbleTextView
import club.dratenia.mgvoice.m_room.model.message.RoomUserGreetingMessage
import club.dratenia.mgvoice.m_room.room.RoomActivity
import com.chad.library.adapter.base.BaseViewHolder

/**
 * View type 14 and the greeting layout are fixed here, unlike the other providers that take them
 * as arguments.
 */
class UserGreetingMessageProvider(
    adapter: RoomMemberCallback?,
    roomManager: RoomActivity
) : RoomMessageProvider(adapter, 14, R.layout.room_message_item_user_greeting) {

    /**
     * Stored as RoomController. Only isMicLocked is used, and it is read at bind time, so a change
     * of mic lock shows only when the row is bound again.
     */
    private val roomManager: RoomController = roomManager

    override fun convert(helper: BaseViewHolder, item: Any?, position: Int) {
        val baseViewHolder = helper as LifecycleViewHolder
        // A null item, null data or null user binds nothing.
        val userGreetingMessage = item as RoomUserGreetingMessage?
        userGreetingMessage?.let { it ->
            it.data?.user?.let { user ->
                val bubble = user.chatBox?.previewPic
                // Because of the -1 fallback, also taken when the bubble's textColor() returns
                // null, textColor is never null and every textColor?.let below runs.
                val textColor = bubble?.textColor() ?: -1
                val messageTextView = baseViewHolder.getView<BubbleTextView>(R.id.room_message_text_view)
                val managerLayout =
                    baseViewHolder.getView<View>(R.id.cl_user_greeting_manager)
                val otherLayout =
                    baseViewHolder.getView<TextView>(R.id.tv_other_make_user_greeting)
                val meLayout = baseViewHolder.getView<TextView>(R.id.tv_mine_to_up_mic)

                bindUser(baseViewHolder, user)
                // With no chat-box color, the views take the layout's white (-1), so a recycled
                // holder drops the previous user's color.
                textColor?.let {
                    messageTextView.setTextColor(it.toInt())
                }
                messageTextView.text = userGreetingMessage.getText()
                // All three layouts have their visibility set in each branch, since a recycled
                // holder may have shown another case.
                if (UserCenterManager.getId() == user.id) {//操作的是自己
                    managerLayout.setGone()
                    otherLayout.setGone()
                    meLayout.showView()
                    textColor?.let {
                        meLayout.setTextColor(it.toInt())
                    }
                    // addOnClickListener registers the view id so taps reach the adapter's
                    // item-child click listener.
                    baseViewHolder.addOnClickListener(R.id.tv_mine_to_up_mic)
                } else {//是其他用户
                    if (roomManager.isMicLocked()) {
                        managerLayout.showView()
                        otherLayout.setGone()
                        meLayout.setGone()
                        // Both manager buttons are registered; their texts take the chat-box color
                        // or white.
                        baseViewHolder.addOnClickListener(R.id.tv_manager_to_make_user_greet, R.id.tv_manager_invite_to_up_mic)
                        textColor?.let {
                            baseViewHolder.setTextColor(
                                R.id.tv_manager_to_make_user_greet,
                                it.toInt()
                            )
                            baseViewHolder.setTextColor(
                                R.id.tv_manager_invite_to_up_mic,
                                it.toInt()
                            )
                        }
                    } else {//其他用户
                        managerLayout.setGone()
                        otherLayout.showView()
                        meLayout.setGone()
                        textColor?.let {
                            otherLayout.setTextColor(it.toInt())
                        }
                        baseViewHolder.addOnClickListener(R.id.tv_other_make_user_greeting)
                    }
                }

                // needFlip is written on the previewPic object itself, from isRtlLocale, before it
                // is applied.
                bubble?.apply {
                    bubble.needFlip = bubble.isRtlLocale()
                }
                // No chat box clears the previous user's bubble.
                val textView = baseViewHolder.getView<BubbleConstraintLayout>(R.id.user_greet_content)
                textView?.setBubble(bubble)
            }
        }
    }
}
