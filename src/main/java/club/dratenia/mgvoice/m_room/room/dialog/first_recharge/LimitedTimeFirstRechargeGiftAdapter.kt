/*
 * Binds each giveaway entry of the first-recharge gift list, which the dialog's bindLevel fills
 * with setNewData. Each entry gets a background box chosen by its senior flag, an icon loaded from
 * a URL and its title.
 */
package club.dratenia.mgvoice.m_room.room.dialog.first_recharge

import android.widget.ImageView
import android.widget.TextView

import app.binding2.ImagePipelineInitializer

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.model.GiveawayBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class LimitedTimeFirstRechargeGiftAdapter(
    layoutResId: Int = 0, data: MutableList<GiveawayBean>? = null
) : BaseQuickAdapter<GiveawayBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: GiveawayBean) {
        val ivBg: ImageView = helper.getView(R.id.iv_bg)
        // Only senior == 1 gets the high box; 0 or any other value gets the plain box.
        if (item.senior == 1) {
            ivBg.setImageResource(R.drawable.torririx_sc_title_gift_box_high)
        } else {
            ivBg.setImageResource(R.drawable.torririx_sc_title_gift_box)
        }
        val ivGift: BaseImageView = helper.getView(R.id.iv_gift)
        // A null icon becomes an empty string, so a request is still built for every row.
        ImagePipelineInitializer.createViewUrlRequest(ivGift, item.icon ?: "").load()

        val tvGiftName: TextView? = helper.getView(R.id.tv_giftName)
        tvGiftName?.text = item.title
    }
}
