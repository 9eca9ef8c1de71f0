/*
 * Lists red packet winners as ranked rows. Each row shows the 1-based position and the user's
 * name, capped at 50dp in RTL locales or 70dp otherwise, followed by the coin amount from
 * formatCompact(true).
 */
package club.dratenia.mgvoice.m_room.room.websocket.roommessageadapter

import android.widget.TextView
import app.common.formatCompact
import app.chat.view.isRtlLocale
import app.image.DpConverter
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.model.RedPacketWinner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class RoomRedPacketMessageWinnerAdapter(
    layoutResId: Int, data: MutableList<RedPacketWinner>?
) : BaseQuickAdapter<RedPacketWinner, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: RedPacketWinner) {
        val rtlLocale = isRtlLocale()
        val tvName = helper.getView<TextView>(R.id.tv_name)
        if (rtlLocale){
            tvName.maxWidth = DpConverter.dpToPx(50)
        } else {
            tvName.maxWidth = DpConverter.dpToPx(70)
        }
        // The rank comes from bindingAdapterPosition plus one, so the first row reads "1."
        // followed by the name.
        tvName.text =
            (helper.bindingAdapterPosition + 1).toString() + "." + item.user?.name
        helper.getView<TextView>(R.id.tv_coin).text =
            item.coin.toDouble().formatCompact(true)
    }
}
