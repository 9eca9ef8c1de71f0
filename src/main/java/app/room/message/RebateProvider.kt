/*
 * Binds a rebate reward row with a fixed gift_rebate title and a description built as rich text,
 * in which the rebate user's mention is a clickable cyan span. It also wires up a follow button.
 * For RoomMessageAdapter holders it attaches a shown task as the holder's lifecycle listener.
 */
package app.room.message

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.room.adapter.RoomMemberCallback
import app.common.context.AppContextHolder
import app.common.resource.ResourceHelper
import app.common2.RoomMessageProvider
import app.medal.ActionClickListener
import widget.span.SpanLinkMovementMethod
import app.richtext.buildRichText
import club.dratenia.lib_ui.widget.recyclerview.LifecycleViewHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.model.RoomRebateMessage
import club.dratenia.mgvoice.m_room.room.websocket.RoomMessageAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 返点奖励信息
 */
class RebateProvider(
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
            val message = item as RoomRebateMessage? ?: return
            setText(R.id.room_message_text_view, ResourceHelper.getString2(R.string.gift_rebate))

            getView<TextView>(R.id.room_message_desc_view)?.let {
                // The rich text is built with the application context, not the row's own view
                // context.
                it.text = AppContextHolder.getAppContext().buildRichText(message.getRebateText()) {
                    message.rebateInfo?.user?.let { user ->
                        if (user.name != null) {
                            // Mention clicks go to RebateUserClickListener, which passes the
                            // rebate user to this provider's callback.
                            mentionTextList(message.getAtString(), listener = RebateUserClickListener(message, this@RebateProvider)) {
                                setColor(ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.cyanText))
                                underLine(false)
                            }
                        }
                    }
                }
                // The clickable spans react to taps only when a link movement method is set on the
                // TextView.
                it.movementMethod = SpanLinkMovementMethod.getInstance()
            }

            getView<View>(R.id.room_message_follow).setOnClickListener(ActionClickListener(message, 0b10))

            // Only RoomMessageAdapter holders get the shown task; other holder types skip it.
            if (this is RoomMessageAdapter.RoomMessageViewHolder) {
                // Assigned on every bind, which replaces any task left from the message the holder
                // showed before.
                this.lifecycleListener = RebateMessageShownTask(message)
            }
        }
    }
}
