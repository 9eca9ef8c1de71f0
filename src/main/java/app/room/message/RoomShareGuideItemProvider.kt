/*
 * Binds the share guide row. It sets fixed share strings and a share icon on the follow view, and
 * the icon's taps go to ChatClickListener with kind 1. When the holder is a
 * RoomMessageAdapter.RoomMessageViewHolder, a ShareGuideShownTask for the message is set as its
 * lifecycle listener. The row's text and icon do not depend on the message's fields; the message
 * is only passed to these listeners.
 */
package app.room.message

import android.view.View
import app.chat.ui.ChatClickListener
import app.common2.RoomMessageProvider
import app.room.adapter.RoomMemberCallback
import club.dratenia.lib_ui.widget.recyclerview.LifecycleViewHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.model.message.RoomClientShareGuideMessage
import club.dratenia.mgvoice.m_room.room.websocket.RoomMessageAdapter
import com.chad.library.adapter.base.BaseViewHolder

class RoomShareGuideItemProvider(callback: RoomMemberCallback, isGiving: Int, pageFrom: Int) :
    RoomMessageProvider(callback, isGiving, pageFrom) {
    override fun convert(helper: BaseViewHolder?, item: Any?, position: Int) {
        val baseViewHolder = helper as LifecycleViewHolder
        val msg = item as RoomClientShareGuideMessage?
        msg?.let {
            baseViewHolder.setText(R.id.room_message_text_view, R.string.share_to_friends)
            baseViewHolder.setText(R.id.room_message_desc_view, R.string.share_to_fiends_benifit)
            baseViewHolder.setImageResource(R.id.room_message_follow, R.drawable.ic_room_message_share)
            // The follow view is made visible on every bind, so a recycled holder where it was
            // hidden shows it again.
            baseViewHolder.setVisible(R.id.room_message_follow, true)
            baseViewHolder.getView<View>(R.id.room_message_follow).setOnClickListener(ChatClickListener(msg, 1))
            // Other holder types get no shown task.
            if (baseViewHolder is RoomMessageAdapter.RoomMessageViewHolder) {
                baseViewHolder.lifecycleListener = ShareGuideShownTask(msg)
            }
        }
    }
}
