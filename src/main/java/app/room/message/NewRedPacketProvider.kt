/*
 * Binds a red-packet message row: the sender, the message text, the coin amount in compact form,
 * and an open button whose clicks are handled by a MultiClickListener given the packet data.
 */
package app.room.message

import android.widget.TextView
import app.chat.ui.MultiClickListener
import app.common.formatCompact
import app.common2.RoomMessageProvider
import app.room.adapter.RoomMemberCallback
import club.dratenia.lib_ui.widget.recyclerview.LifecycleViewHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.model.message.RoomNewRedPacketMessage
import com.chad.library.adapter.base.BaseViewHolder

class NewRedPacketProvider(
    callback: RoomMemberCallback,
    type: Int,
    layoutId: Int,
) : RoomMessageProvider(callback, type, layoutId) {

    override fun convert(
        helper: BaseViewHolder,
        item: Any?,
        position: Int,
    ) {
        helper as LifecycleViewHolder
        helper.run {
            val message = item as RoomNewRedPacketMessage?
            val data = message?.newRedPacketData ?: return
            data.user?.let { bindUser(this, it) }

            getView<TextView>(R.id.tv_message).text = data.message
            // The coin value is converted to Double before compact formatting.
            getView<TextView>(R.id.tv_coin).text = data.coin.toDouble().formatCompact(true)
            getView<TextView>(R.id.tv_open).setOnClickListener(MultiClickListener(data, 2))
        }
    }
}
