/*
 * Binds the invite-to-mic guide row: it sets the title and description, shows the mic-up icon and
 * passes taps on the icon to UserHomeClickListener with the message and this provider. When the
 * holder is a RoomMessageViewHolder it also attaches a shown task for the message. Other holders
 * get none, and a null item binds nothing.
 */
package app.room.message

import android.view.View
import app.common2.RoomMessageProvider
import app.medal.UserHomeClickListener
import app.room.adapter.RoomMemberCallback
import club.dratenia.lib_ui.widget.recyclerview.LifecycleViewHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.model.message.RoomClientMicUpGuideMessage
import club.dratenia.mgvoice.m_room.room.websocket.RoomMessageAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MicUpGuideItem(
    callback: RoomMemberCallback,
    viewType: Int,
    layoutResId: Int
) : RoomMessageProvider(callback, viewType, layoutResId) {

    override fun convert(helper: BaseViewHolder, item: Any?, position: Int) {
        val helper2 = helper as LifecycleViewHolder
        val message = item as RoomClientMicUpGuideMessage?
        message?.let {
            helper2.setText(R.id.room_message_text_view, R.string.room_invite_to_mic)
            helper2.setText(R.id.room_message_desc_view, R.string.to_mic_can_communicate_to_others)
            helper2.setImageResource(R.id.room_message_follow, R.drawable.ic_room_mic_up)
            // Visibility is set on every bind, so the icon shows even in a recycled holder where
            // it was hidden before.
            helper2.setVisible(R.id.room_message_follow, true)
            helper2.getView<View>(R.id.room_message_follow)
                .setOnClickListener(UserHomeClickListener(1, it, this))

            if (helper is RoomMessageAdapter.RoomMessageViewHolder) {
                helper.lifecycleListener = MicUpGuideShownTask(it)
            }
        }
    }
}
