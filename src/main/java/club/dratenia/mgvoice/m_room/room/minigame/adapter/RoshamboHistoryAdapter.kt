/*
 * Fills each roshambo history row with the match text, accepted time, formatted bean fee and
 * result label, coloring the result by whether the match was won.
 */
package club.dratenia.mgvoice.m_room.room.minigame.adapter

import android.graphics.Color
import android.widget.TextView

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import club.dratenia.mgvoice.m_room.room.minigame.model.RoshamboHistoryModel

import com.chad.library.adapter.base.BaseViewHolder

import app.chat.view.formatTimestamp
import app.common.context.AppContextHolder
import app.room.roshambo.RoshamboPriceFormatter

import color.ColorResolver

class RoshamboHistoryAdapter : BaseTorririxQuickAdapter<RoshamboHistoryModel, BaseViewHolder>(R.layout.room_item_roshambo_history, emptyList()) {
    override fun convert(helper: BaseViewHolder, item: RoshamboHistoryModel?) {
        if (item == null) return
        helper.setText(R.id.tv_roshambo_history_title, item.text)
        helper.setText(R.id.tv_roshambo_history_date, item.accepted_at.formatTimestamp())
        helper.setText(R.id.tv_roshambo_beans, RoshamboPriceFormatter.formatBeans(item.fee_bean))
        val winLosetext = helper.getView<TextView>(R.id.tv_roshambo_history_result)
        // Wins use a fixed hex color, and every other result uses the tertiary text color resolved
        // from the app context. The color is set on every bind, so it never carries over from a
        // recycled row.
        if (item.isWin()) {
            winLosetext.setTextColor(Color.parseColor("#FF771A"))
        } else {
            winLosetext.setTextColor(ColorResolver.getColor(AppContextHolder.context, R.color.tertiaryText))
        }
        winLosetext.text = item.user_pk_result_text
    }
}
