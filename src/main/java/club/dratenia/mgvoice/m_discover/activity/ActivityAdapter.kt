/*
 * Binds each BannerItem to a row by loading its picUrl into the iv_banner image with a translucent
 * placeholder and progressive loading, then rounding the view's corners.
 */
package club.dratenia.mgvoice.m_discover.activity

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.model.BannerItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.image.dpToPx
import app.binding2.ImagePipelineInitializer
import app.chat.view.clipToRoundedOutline

class ActivityAdapter internal constructor(
    layoutResId: Int,
    data: MutableList<BannerItem>?
) : BaseQuickAdapter<BannerItem, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: BannerItem?) {
        helper.getView<BaseImageView>(R.id.iv_banner)?.let { imageView ->
            val rr = item?.picUrl ?: ""
            ImagePipelineInitializer.createViewUrlRequest(imageView, rr).apply {
                placeholderResId = R.color.black_05_percent_transparent
                progressive = true
            }.load()
            // The corner radius is 10 dp converted to pixels and truncated to an Int.
            clipToRoundedOutline(10f.dpToPx().toInt(), imageView)
        }
    }
}
