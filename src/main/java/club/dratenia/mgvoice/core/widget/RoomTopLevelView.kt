/*
 * Draws a single fixed icon scaled to the view's height, with the level number over it: first an
 * outline in the level colour, then a white fill at the same spot. Nothing but the background is
 * drawn while level is zero or below. The drawable is looked up lazily on the first draw, through
 * the companion helper. One TextPaint is reused for both text passes, so style, width and colour
 * are set again on every frame.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.res.ResourcesCompat
import club.dratenia.mgvoice.R
import app.common.resource.ResourceHelper

class RoomTopLevelView : View {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Lazy, so the resource lookup happens on the first onDraw rather than during construction. It
     * passes this view to the companion loader.
     */
    private val levelDrawableLazy = lazy { loadLevelDrawable(this) }
    private var levelColor = 0
    /**
     * Each assignment reloads the level colour from resources, and invalidate schedules onDraw
     * with the new number.
     */
    var level: Int = 0
        set(value) {
            levelColor = resources.getColor(R.color.room_level_yellow)
            field = value
            invalidate()
        }
    var textPaint = TextPaint()
    var textBounds = Rect()
    private val textColor = Color.WHITE
    private var strokeWidth = 0f

    init {
        // In the layout editor preview the paint keeps its defaults. The 7dp text size and the
        // stroke width set here are both replaced in onDraw.
        if (!isInEditMode) {
            textPaint.textAlign = Paint.Align.LEFT
            textPaint.isAntiAlias = true
            textPaint.color = textColor
            textPaint.textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 7f,
                resources.displayMetrics
            )
            textPaint.typeface = ResourcesCompat.getFont(context, R.font.din_alternate_bold)
            levelColor = resources.getColor(R.color.room_level_yellow)
            strokeWidth = resources.getDimensionPixelOffset(R.dimen.qb_px_1).toFloat()
        }
    }

    private val levelDrawable: Drawable? get() = levelDrawableLazy.value

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (level <= 0) return

        levelDrawable?.let {
            // The aspect ratio is kept. For example, an intrinsic size of 60x30 gives k = 2; with
            // measuredHeight 34, drawHeight is about 32 and drawWidth about 64, so the bounds are
            // 0..64 by 0..32.
            val k = it.intrinsicWidth * 1.0f / it.intrinsicHeight
            val drawHeight = measuredHeight * 0.9411765f
            val drawWidth = k * drawHeight
            it.setBounds(0, 0, drawWidth.toInt(), drawHeight.toInt())
            it.draw(canvas)

            // The outline is 10% of the view height, for example 3.4px when the height is 34.
            strokeWidth = measuredHeight * 0.1f

            textPaint.style = Paint.Style.STROKE
            textPaint.strokeWidth = strokeWidth
            textPaint.color = levelColor

            val levelDesc = level.toString()
            // The text height follows the view: 56% of measuredHeight, about 19px at a height of
            // 34.
            textPaint.textSize = measuredHeight * 0.56f
            textPaint.getTextBounds(levelDesc, 0, levelDesc.length, textBounds)
            // The baseline sits half a stroke above the bottom edge, so the lower half of the
            // outline stays inside the view.
            val y = measuredHeight - strokeWidth / 2
            // The number is right-aligned against the drawable's intrinsic width, with a 2px
            // margin; the text is left-aligned, so x is its left edge.
            val x = it.intrinsicWidth - textPaint.measureText(level.toString()) - 2
            canvas.drawText(
                level.toString(),
                x,
                y,
                textPaint
            )

            // The second pass fills the glyphs in white at the same x and y, on top of the
            // coloured outline. It also leaves the paint in fill mode.
            textPaint.style = Paint.Style.FILL
            textPaint.strokeWidth = 0f
            textPaint.color = textColor
            canvas.drawText(level.toString(), x, y, textPaint)
        }
    }

    /**
     * Always returns the same resource, whatever the level.
     */
    private fun getLevelIconResource(): Int {
        return R.drawable.ic_room_top_view
    }

    companion object {
        private fun loadLevelDrawable(view: RoomTopLevelView): Drawable? {
            return ResourceHelper.getDrawable(view.getLevelIconResource())
        }
    }
}
