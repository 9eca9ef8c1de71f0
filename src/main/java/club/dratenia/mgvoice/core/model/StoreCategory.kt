/*
 * A Gson-mapped store category whose JSON keys are renamed by SerializedName. Its start and end
 * color strings feed getGradientDrawable, which builds a top-to-bottom linear gradient with
 * rounded corners for the category's background. A color that fails to parse falls back to the
 * same fixed value as the field's default, so the drawable always gets two valid colors.
 */
package club.dratenia.mgvoice.core.model

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.annotation.Keep
import app.annotation.KeyAnnotation
import app.common.resource.ResourceHelper
import club.dratenia.mgvoice.R
import com.google.gson.annotations.SerializedName

@KeyAnnotation(key = ["objects"])
@Keep
data class StoreCategory(
    @field:SerializedName(value = "id")
    val categoryId: Int = 0,
    @field:SerializedName(value = "type")
    val categoryType: String = "",
    @field:SerializedName(value = "title")
    val categoryTitle: String = "",
    @field:SerializedName(value = "sample_pic")
    val sampleImage: String = "",
    @field:SerializedName(value = "start_color")
    val startColor: String = "#00FFEA",
    @field:SerializedName(value = "end_color")
    val endColor: String = "#00DE90",
    @field:SerializedName(value = "room_panel_pic")
    val giftPanelCover: String? = "",
    @field:SerializedName(value = "currency_type_icon")
    val icons: List<String>? = null
) {
    private fun colors(): IntArray {
        return intArrayOf(startColor(), endColor())
    }

    /**
     * Color.parseColor throws on a string it can't read, such as one without the leading '#' that
     * is not a known color name. Any exception is caught and replaced by the default start color.
     * endColor below follows the same rule.
     */
    private fun startColor(): Int {
        return try {
            Color.parseColor(startColor)
        } catch (e: Exception) {
            Color.parseColor("#00FFEA")
        }
    }

    private fun endColor(): Int {
        return try {
            Color.parseColor(endColor)
        } catch (e: Exception) {
            Color.parseColor("#00DE90")
        }
    }

    /**
     * Each call returns a new drawable. The corner radius is the pixel size of R.dimen.dp_10, and
     * colors() supplies the start and end colors in that order.
     */
    fun getGradientDrawable(): GradientDrawable {
        val shape = GradientDrawable()
        shape.gradientType = GradientDrawable.LINEAR_GRADIENT
        shape.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        shape.cornerRadius = ResourceHelper.getDimensionPixelSize2(R.dimen.dp_10).toFloat()
        shape.colors = colors()
        return shape
    }
}
