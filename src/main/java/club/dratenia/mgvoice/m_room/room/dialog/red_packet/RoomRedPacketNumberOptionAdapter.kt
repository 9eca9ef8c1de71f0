/*
 * Shows selectable count options with the same scheme as the coin adapter. A row is selected when
 * its value equals the value at selectedPosition, and getSelectedNumber reads that position back.
 */
package club.dratenia.mgvoice.m_room.room.dialog.red_packet

import android.view.View
import android.widget.TextView
import app.common.context.AppContextHolder
import club.dratenia.mgvoice.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import color.ColorResolver

class RoomRedPacketNumberOptionAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_room_red_packet_numeber_option, emptyList()) {

    /**
     * Defaults to the first option. Changing it does not rebind rows, so the caller must notify
     * the adapter.
     */
    var selectedPosition = 0

    override fun convert(helper: BaseViewHolder, item: Int) {
        val vBg = helper.getView<View>(R.id.v_bg)
        // Matching is by value, so for [5, 10, 10] with selectedPosition 2, rows 1 and 2 both show
        // as selected.
        val selected = selectedPosition in 0 until data.size && item == data.getOrNull(selectedPosition)
        vBg.isSelected = selected
        val tvValue = helper.getView<TextView>(R.id.tv_value)
        tvValue.text = item.toString()
        if (selected) {
            tvValue.setTextColor(ColorResolver.getColor(AppContextHolder.appContext, R.color.color_590F0C))
        } else {
            tvValue.setTextColor(ColorResolver.getColor(AppContextHolder.appContext, R.color.remix_color_yellow))
        }
    }

    /**
     * Returns -1 when the position is out of range, for example any position on an empty list.
     */
    fun getSelectedNumber(): Int {
        return if (selectedPosition in 0 until data.size) {
            data[selectedPosition]
        } else -1
    }
}
