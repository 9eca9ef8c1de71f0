/*
 * Shows coin amounts as selectable tiles. selectedPosition is set from outside, and convert reads
 * it while binding. A row counts as selected when its coinId equals the coinId at
 * selectedPosition, and selection swaps the background state and text colour. The icon depends on
 * the row position and on whether the option is global. getSelectedOption reads the same position
 * back.
 */
package club.dratenia.mgvoice.m_room.room.dialog.red_packet

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.common.context.AppContextHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.model.MoneyOption
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import color.ColorResolver
import app.common.formatCompact

class RoomRedPacketCoinOptionAdapter :
    BaseQuickAdapter<MoneyOption, BaseViewHolder>(R.layout.item_room_red_packet_coin_option, emptyList()) {

    /**
     * Starts at 0, so the first option is selected by default. Setting it does not redraw
     * anything, so the caller must notify the adapter for rows to update.
     */
    @JvmField var selectedPosition = 0

    override fun convert(helper: BaseViewHolder, item: MoneyOption) {
        val vBg = helper.getView<View>(R.id.v_bg)
        // An out-of-range position, such as -1 or any value on an empty list, selects no row.
        // Matching is by coinId, so for coinIds [10, 20, 20] with selectedPosition 1, rows 1 and 2
        // both show as selected.
        val selected = selectedPosition in 0 until data.size && item.coinId == data.getOrNull(selectedPosition)?.coinId
        vBg.isSelected = selected
        val tvValue = helper.getView<TextView>(R.id.tv_value)
        tvValue.text = item.coin.toDouble().formatCompact(false)
        if (selected) {
            tvValue.setTextColor(ColorResolver.getColor(AppContextHolder.appContext, R.color.color_590F0C))
        } else {
            tvValue.setTextColor(ColorResolver.getColor(AppContextHolder.appContext, R.color.remix_color_yellow))
        }
        // Positions 0 to 3 take icons 5 to 8 for global options and 1 to 4 otherwise. Position 4
        // and later get resource id 0.
        helper.getView<ImageView>(R.id.iv_pic)
            .setImageResource(if (item.isGlobal) when (helper.bindingAdapterPosition) {
                0 -> R.drawable.ic_red_packet_coin5
                1 -> R.drawable.ic_red_packet_coin6
                2 -> R.drawable.ic_red_packet_coin7
                3 -> R.drawable.ic_red_packet_coin8
                else -> 0
            } else when (helper.bindingAdapterPosition) {
                0 -> R.drawable.ic_red_packet_coin1
                1 -> R.drawable.ic_red_packet_coin2
                2 -> R.drawable.ic_red_packet_coin3
                3 -> R.drawable.ic_red_packet_coin4
                else -> 0
            }
        )
    }

    /**
     * Returns null when the position is out of range, for example position 0 on an empty list.
     */
    fun getSelectedOption(): MoneyOption? {
        return if (selectedPosition in 0 until data.size) {
            data[selectedPosition]
        } else null
    }
}
