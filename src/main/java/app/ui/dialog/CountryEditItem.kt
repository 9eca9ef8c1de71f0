/*
 * A reminder dialog for changing the country, which supplies its content layout and title. After
 * the content is attached, it fills the flag image and name from countryCode. countryCode must be
 * set before attachment; if it is null, the content is left unfilled.
 */
package app.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import app.binding2.ImagePipelineInitializer
import app.common.resource.ResourceHelper
import app.dialog.BaseRemindDialog

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.model.CountryCode
import club.dratenia.mgvoice.m_login.CountryCodeHelper

class CountryEditItem(context: Context) : BaseRemindDialog(context) {

    var countryCode: CountryCode? = null
    /**
     * Inflating with a null parent means the root's layout attributes are not applied against any
     * parent.
     */
    override fun getContentView(): View {
        return LayoutInflater.from(context).inflate(R.layout.user_info_edit_country, null)
    }

    override fun getTitle(): String {
        return ResourceHelper.getString(R.string.dialog_modify_country_title)
    }

    override fun onContentAttached() {
        val item = countryCode ?: return
        val iconView = findViewById<BaseImageView>(R.id.iv_country)
        // load image

        val imageId = CountryCodeHelper.getCountryIconResId(item, context)

        val builder =
            ImagePipelineInitializer.createViewUrlRequest(iconView, item.icon).apply {
                // Gives the flag a 1-unit border in the image border color and 8 px rounded
                // corners.
                borderWidth = 1
                setBorderColorRes(R.color.imgBorderColor)
                setRadiusPx(8)
                if (imageId > 0) {
                    failureResId = imageId
                    placeholderResId = imageId
                }
            }
        builder.load()

        val tvCountry = findViewById<TextView>(R.id.tv_country)

        tvCountry.text = item.showName
    }
}
