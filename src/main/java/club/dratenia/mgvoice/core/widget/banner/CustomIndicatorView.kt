/*
 * Holds a page count and current index set by the pager host; setCount re-measures and redraws,
 * while setCurrentIndex only redraws. Dot size and spacing are fixed in dp and turned into pixels
 * by screen density.
 */
package club.dratenia.mgvoice.core.widget.banner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A row of dots, one a page, the current one drawn solid. No dots for fewer than two pages. */
class CustomIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val radius = 3 * density
    private val gap = 6 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var selectedColor = Color.WHITE
    var normalColor = 0x80FFFFFF.toInt()
    private var count = 0
    private var current = 0

    fun setCount(count: Int) {
        this.count = count
        // Resets an index left past the new count to the first dot.
        if (current >= count) {
            current = 0
        }
        requestLayout()
        invalidate()
    }

    fun setCurrentIndex(index: Int) {
        current = index
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is count dots plus the gaps between them; e.g. 4 dots at density 2: radius 6, gap
        // 12, 4*12 + 3*12 = 84 px. Height is always one dot.
        val width = if (count > 1) (count * 2 * radius + (count - 1) * gap).toInt() else 0
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize((2 * radius).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (count < 2) {
            return
        }
        val total = count * 2 * radius + (count - 1) * gap
        // Centres the row in the view, starting at the first dot's centre.
        var x = (width - total) / 2 + radius
        val y = height / 2f
        for (i in 0 until count) {
            paint.color = if (i == current) selectedColor else normalColor
            canvas.drawCircle(x, y, radius, paint)
            x += 2 * radius + gap
        }
    }
}
