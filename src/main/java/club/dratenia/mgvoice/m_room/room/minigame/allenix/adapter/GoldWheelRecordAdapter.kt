/*
 * Fills each row of the gold wheel draw log with a striped background, the draw time, the draw
 * count and a prize list with one prize per line. The stripe color depends on the holder's adapter
 * position at the moment the row is bound.
 */
package club.dratenia.mgvoice.m_room.room.minigame.allenix.adapter

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.model.gold_wheel.GoldWheelLogItem
import color.ColorResolver
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.common.context.AppContextHolder
import app.common.context.MillisDateFormatter

class GoldWheelRecordAdapter(layoutResId: Int, data: List<GoldWheelLogItem>?) :
    BaseQuickAdapter<GoldWheelLogItem, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: GoldWheelLogItem?) {
        // Even positions get FFDCA5 and odd ones get FFD288, so rows 0 and 2 share a color and row
        // 1 differs.
        val bgColor = if (helper.bindingAdapterPosition % 2 == 0) R.color.color_FFDCA5 else R.color.color_FFD288
        helper.itemView.setBackgroundColor(ColorResolver.getColor(AppContextHolder.context, bgColor))

        // drawAt is treated as seconds and multiplied by 1000 for the millisecond formatter. When
        // it is null, tv_time is not set in this bind.
        item?.drawAt?.let { time ->
            helper.setText(R.id.tv_time, MillisDateFormatter.format(time.toLong() * 1000, "MM-dd HH:mm"))
        }

        helper.setText(R.id.tv_num, (item?.drawCount?: 0).toString())

        // Each prize becomes "coin*count", one per line. For example, coin 100 and count 2 give
        // "100*2", and a null coin or count shows as 0. With no prizes the text is empty.
        val rewardString = (item?.prizes?.map { "${it.coin?.toInt()?: 0}*${it.count?.toInt()?: 0}" }?.toList() ?: emptyList()).joinToString("\n")
        helper.setText(R.id.tv_reward, rewardString)
    }
}
