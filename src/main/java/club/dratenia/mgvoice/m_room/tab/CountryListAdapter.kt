/*
 * Binds each cell of the country grid: the icon view loads the country's icon through an image
 * request with rounded corners and a one-pixel border, and the text view shows the country's
 * display name.
 */
package club.dratenia.mgvoice.m_room.tab

import android.widget.TextView
import app.binding2.ImagePipelineInitializer
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.model.CountryCode
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CountryListAdapter(layoutResId: Int, data: MutableList<Any?>?) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: Any?) {
        val iconView: BaseImageView = holder.getView(R.id.icon)
        val countryTv: TextView = holder.getView(R.id.country)
        // A null item returns before anything is bound, so the cell keeps whatever it showed
        // before.
        val bean = item as CountryCode? ?: return

        val resources = iconView.resources
        val request = ImagePipelineInitializer.createViewUrlRequest(iconView, bean.icon ?: "")
        request.setRadiusPx(resources.getDimensionPixelSize(R.dimen.qb_px_3))
        request.borderWidth = 1
        request.setBorderColorRes(R.color.common_bg_color)
        request.load()

        countryTv.text = bean.showName
    }

}
