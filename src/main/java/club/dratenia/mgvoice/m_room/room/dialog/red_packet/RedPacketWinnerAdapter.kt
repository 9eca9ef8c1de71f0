/*
 * Binds one row per winner: avatar, name, compact coin amount, and a divider below every row but
 * the last.
 */
package club.dratenia.mgvoice.m_room.room.dialog.red_packet

import android.view.View
import android.widget.TextView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.m_room.model.RedPacketWinner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.binding2.ImagePipelineInitializer.Companion.createViewUrlRequest
import app.common.formatCompact

class RedPacketWinnerAdapter(layoutResId: Int, dataList: List<RedPacketWinner>) :
    BaseQuickAdapter<RedPacketWinner, BaseViewHolder>(layoutResId, dataList) {

    override fun convert(helper: BaseViewHolder, item: RedPacketWinner) {
        val avatar = helper.getView<BaseImageView>(R.id.iv_avatar)
        // A missing avatar becomes an empty URL, and fade is enabled before loading.
        createViewUrlRequest(avatar, item.user?.avatar ?: "").apply {
            fadeEnabled = true
            load()
        }
        helper.getView<TextView>(R.id.tv_name).text = item.user?.name ?: ""
        helper.getView<TextView>(R.id.tv_coin).text = item.coin.toDouble().formatCompact(true)
        val viewLine = helper.getView<View>(R.id.v_line)
        // With 3 winners, positions 0 and 1 show the divider and position 2 hides it.
        if (helper.bindingAdapterPosition < data.size - 1) {
            viewLine.visibility = View.VISIBLE
        } else {
            viewLine.visibility = View.GONE
        }
    }

}
