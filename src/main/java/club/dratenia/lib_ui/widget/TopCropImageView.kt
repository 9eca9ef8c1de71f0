package club.dratenia.lib_ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class TopCropImageView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    AppCompatImageView(context, attrs) {


    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        // > 根据控件实际宽度来对图片进行缩放
        val frameChanged = super.setFrame(l, t, r, b)
        if (null == drawable) {
            return frameChanged
        }
        val matrix = imageMatrix
        val displayWidth = width - paddingLeft - paddingRight
        val displayHeight = height - paddingTop - paddingBottom
        val drawableWidth = drawable.intrinsicWidth
        val drawableHeight = drawable.intrinsicHeight
        // Scales the image to the padded width. For example, a 1080-wide view and a 540x800 image
        // give scale 2 and height 1600.
        val scale = displayWidth * 1.0f / drawableWidth
        matrix.setScale(scale, scale)
        val drawableNewHeight = drawableHeight * scale
        // If the image is taller than the view, its top stays at the view's top and the bottom
        // is cropped. A 600-tall view gives a shift of 0.
        if (drawableNewHeight > displayHeight) {
            matrix.postTranslate(0f, 0f)
        }
        imageMatrix = matrix
        return frameChanged
    }

    init {
        // imageMatrix only takes effect with the MATRIX scale type.
        scaleType = ScaleType.MATRIX
    }
}
