/*
 * Binds each ReturnGift row in the list: the icon URL goes to the image pipeline for the iv_gift
 * view, and the name goes into tv_gift.
 */
package club.dratenia.mgvoice.m_room

import android.widget.TextView
import app.binding2.ImagePipelineInitializer
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.model.ReturnGift
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 回归用户礼物
 */
class ReturnUserGiftsAdapter(
    layoutResId: Int,
    data: List<ReturnGift>?
) : BaseQuickAdapter<ReturnGift, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: ReturnGift?) {
        val imageView = helper.getView<BaseImageView>(R.id.iv_gift)
        // A null item or icon gives an empty URL, and load() is still called.
        ImagePipelineInitializer
            .createViewUrlRequest(imageView, item?.icon ?: "")
            .load()
        helper.getView<TextView>(R.id.tv_gift)?.let { view ->
            view.text = item?.name
        }
    }
}
