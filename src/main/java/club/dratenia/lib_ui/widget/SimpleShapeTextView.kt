package club.dratenia.lib_ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/** A TextView drawn on a rounded rectangle of one colour: set the corner radii, then the colour. */
open class SimpleShapeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    var topLeftRadius = 0
    var topRightRadius = 0
    var bottomRightRadius = 0
    var bottomLeftRadius = 0
    private var solidColor = Color.TRANSPARENT
    private val shape = GradientDrawable()

    /** Redraws the background with the current radii and colour. */
    fun updateBackground() {
        val tl = topLeftRadius.toFloat()
        val tr = topRightRadius.toFloat()
        val br = bottomRightRadius.toFloat()
        val bl = bottomLeftRadius.toFloat()
        shape.shape = GradientDrawable.RECTANGLE
        shape.cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
        shape.setColor(solidColor)
        background = shape
    }

    fun setBackgroudColor(color: Int) {
        solidColor = color
        updateBackground()
    }
}
