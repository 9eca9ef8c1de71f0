/*
 * Binds each CountryCode to one item of the hot country list and marks the item whose name equals
 * mSelectedCountryName as selected: selected background, visible check mark and the darker text
 * color. Selection is kept as a name only, so callers must refresh the adapter after changing it.
 */
package club.dratenia.mgvoice.m_room.widget

import android.view.View
import android.widget.TextView
import app.common.context.AppContextHolder
import app.common.resource.ResourceHelper
import app.binding2.ImagePipelineInitializer
import color.ColorResolver
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.model.CountryCode
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HotCountryAdapter(layoutId: Int, data: List<CountryCode?>) :
    BaseQuickAdapter<CountryCode, BaseViewHolder>(layoutId, data) {

    var mSelectedCountryName: String? = null

    fun setSelectedCountryName(countryName: String) {
        mSelectedCountryName = countryName
    }

    override fun convert(helper: BaseViewHolder, item: CountryCode) {
        val code = item

        val bg = helper.getView<View>(R.id.hot_country_view_id)
        // Matching is by name alone, so every entry sharing the selected name is drawn as
        // selected.
        val selected = mSelectedCountryName == code.name
        bg.isSelected = selected

        val check = helper.getView<View>(R.id.iv_selected)
        // INVISIBLE rather than GONE keeps the check mark's space, so items keep the same size
        // whether selected or not.
        check.visibility = if (selected) View.VISIBLE else View.INVISIBLE

        val icon = helper.getView<View>(R.id.item_country) as BaseImageView
        val nameTv = helper.getView<View>(R.id.item_country_name) as TextView

        nameTv.setTextColor(
            if (selected) ColorResolver.getColor(
                AppContextHolder.context,
                R.color.color_704210
            ) else ColorResolver.getColor(
                AppContextHolder.context,
                R.color.color_BA9854
            )
        )

        // A null or empty icon URL hides the flag; otherwise it loads with rounded corners of the
        // qb_px_3 dimension and a 1-unit border.
        if (code.icon.isNullOrEmpty()) {
            icon.visibility = View.GONE
        } else {
            icon.visibility = View.VISIBLE
            ImagePipelineInitializer.createViewUrlRequest(icon, code.icon ?: "").apply {
                setRadiusPx(ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_3))
                borderWidth = 1
                setBorderColorRes(R.color.common_bg_color)
            }.load()
        }

        nameTv.text = code.showName
    }
}
