/*
 * Binds each CountryCode to a grid cell, setting its icon and its name. The entry named "ALL"
 * loads a bundled drawable, fit-centered if loading fails. Every other entry loads item.icon as a
 * URL, with corners rounded by the qb_px_3 dimension and a 1px border in common_bg_color. The cell
 * text is always showName.
 */
package club.dratenia.mgvoice.m_room.recommend

import android.widget.ImageView
import android.widget.TextView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.model.CountryCode
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.binding2.ImagePipelineInitializer

class MoreCountryListAdapter(layoutResId: Int, data: List<CountryCode>) :
    BaseQuickAdapter<CountryCode, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: CountryCode?) {
        val iconView: BaseImageView = helper.getView(R.id.icon)
        val country: TextView = helper.getView(R.id.country)
        // A null item returns after the views are looked up but before anything is set, so a
        // recycled cell keeps its previous image and text.
        item ?: return
        // The match is exact and case-sensitive, so "all" or "All" would take the URL branch.
        if (item.name == "ALL") {
            val request = ImagePipelineInitializer.createViewRequest(R.drawable.torririx_index_country_all, iconView)
            request.failureScaleType = ImageView.ScaleType.FIT_CENTER
            request.load()
        } else {
            val resource = iconView.resources
            // A null icon becomes an empty URL string rather than skipping the load.
            val request = ImagePipelineInitializer.createViewUrlRequest(iconView, item.icon ?: "")
            request.setRadiusPx(resource.getDimensionPixelSize(R.dimen.qb_px_3))

            // The border width is a raw pixel count, unlike the radius above, which is resolved
            // from a dimension resource.
            request.borderWidth = 1

            request.setBorderColorRes(R.color.common_bg_color)
            request.load()
        }

        country.text = item.showName
    }
}
