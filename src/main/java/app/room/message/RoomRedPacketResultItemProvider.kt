/*
 * Binds a red packet result message. If the open result has no winners, nothing is bound.
 * Otherwise it binds the packet's user when one is present and lists at most ten winners in a
 * nested RecyclerView. Taps on tv_view go to RedPacketResultClickListener, which receives the
 * result data and that view.
 */
package app.room.message

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common2.RoomMessageProvider
import app.room.adapter.RoomMemberCallback
import club.dratenia.lib_ui.widget.recyclerview.LifecycleViewHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.model.message.RoomRedPacketResultMessage
import club.dratenia.mgvoice.m_room.room.websocket.roommessageadapter.RoomRedPacketMessageWinnerAdapter
import com.chad.library.adapter.base.BaseViewHolder

class RoomRedPacketResultItemProvider(
    callback: RoomMemberCallback,
    isGiving: Int,
    pageFrom: Int,
) : RoomMessageProvider(callback, isGiving, pageFrom) {
    override fun convert(helper: BaseViewHolder?, item: Any?, position: Int) {
        val baseViewHolder = helper as LifecycleViewHolder
        var msg = item as RoomRedPacketResultMessage?
        item.let {
            msg?.resultData?.let { d ->
                if (d.openResult?.winners.isNullOrEmpty()) {
                    return@let
                }
                if (d.user != null) {
                    bindUser(baseViewHolder, d.user)
                }
                val rvList = baseViewHolder.getView<RecyclerView>(R.id.rv_list)
                // Each bind sets a new LinearLayoutManager and a new adapter on the nested list.
                rvList.layoutManager = LinearLayoutManager(mContext)
                // openResult cannot be null here, because the winners emptiness check above would
                // have returned.
                val winners = d.openResult!!.winners
                // Example: 14 winners give the first 10, indexes 0 to 9. With 10 or fewer, all are
                // shown. toMutableList copies the result into a new list for the adapter.
                val showRes = if (winners.size > 10) winners.subList(0, 10) else winners
                rvList.adapter = RoomRedPacketMessageWinnerAdapter(
                    R.layout.item_room_message_item_red_packet_result,
                    showRes.toMutableList()
                )
                val tvView = baseViewHolder.getView<TextView>(R.id.tv_view)
                tvView.setOnClickListener(RedPacketResultClickListener(d, tvView))
            }
        }
    }
}
