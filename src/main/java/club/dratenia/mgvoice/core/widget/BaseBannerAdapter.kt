/*
 * List adapter for the banner pager. It gives every bound row a click listener built from the
 * adapter, holder and position. Type 1 rows load the BannerItem picture into R.id.image through an
 * ImagePipelineInitializer request. The request is sized by imageWidth and imageHeight, or by the
 * screen size when either is 0 or less.
 */
package club.dratenia.mgvoice.core.widget

import android.view.View
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.BannerItem
import club.dratenia.mgvoice.core.model.BannerItemInterface
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.chat.helper.BaseBannerItemClickListener
import app.binding2.ImagePipelineInitializer
import com.blankj.utilcode.util.ScreenUtils

class BaseBannerAdapter(data: List<Any?>?) : BaseQuickAdapter<Any, BaseViewHolder>(data) {
    /**
     * Set by BaseBanner from XML attributes; 0 means the matching screen dimension is used.
     */
    var imageWidth = 0
    var imageHeight = 0

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Replaced on every bind, with the bind-time position captured inside the listener.
        holder.itemView.setOnClickListener(
            BaseBannerItemClickListener(
                this,
                holder,
                position
            )
        )
    }

    override fun convert(helper: BaseViewHolder, item: Any?) {
        // Every item must implement BannerItemInterface, including type 0 rows, or this throws.
        val bannerItem = item as BannerItemInterface
        if (helper.itemViewType == 1) {
            //bind
            val iv = helper.getView<View>(R.id.image)
            // Type 1 rows must hold a BannerItem; any other implementation throws
            // ClassCastException here.
            bannerItem as BannerItem
            val picUrl = bannerItem.picUrl
            val request = ImagePipelineInitializer.createViewUrlRequest(
                iv,
                picUrl ?: ""
            ).apply {
                placeholderResId = R.color.black_05_percent_transparent
                progressive = true
                // For example, with imageWidth 0 on a 1080-pixel-wide screen, the request width is
                // 1080; each side falls back on its own.
                val width = if (imageWidth > 0) imageWidth else ScreenUtils.getScreenWidth()
                val height = if (imageHeight > 0) imageHeight else ScreenUtils.getScreenHeight()
                setSize(width, height)
            }
            request.load()
        }
    }
}
