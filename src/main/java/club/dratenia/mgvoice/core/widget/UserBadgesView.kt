/*
 * An image view that can show its content in grayscale. setGray either draws the view through a
 * hardware layer whose paint has a zero-saturation colour filter, or removes that layer to go back
 * to full colour.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.AttributeSet
import club.dratenia.mgvoice.core.widget.CommonDynamicImageView

class UserBadgesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CommonDynamicImageView(context, attrs, defStyleAttr) {

    private val paint by lazy { Paint() }
    /**
     * A saturation of 0 maps every pixel to its luminance, which gives grey levels.
     */
    private val grayColorMatrixColorFilter by lazy {
        ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
    }

    /**
     * 设置灰色
     */
    fun setGray(gray: Boolean) {
        if (gray) {
            paint.colorFilter = grayColorMatrixColorFilter
            // The layer paint's filter applies to everything the view draws into the layer, not
            // only to the bitmap.
            setLayerType(LAYER_TYPE_HARDWARE, paint)
        } else {
            // Removing the layer also drops its paint, so the filter stops applying without being
            // cleared.
            setLayerType(LAYER_TYPE_NONE, null)
        }
        // The redraw is forced so the change shows at once.
        invalidate()
    }

}
