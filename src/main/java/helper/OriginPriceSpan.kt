/*
 * Draws its own text rather than letting the layout draw it. getSize reports the text width and
 * copies the paint's font metrics. draw paints the text, then a horizontal line through the
 * glyphs' middle, then restores the paint's colour.
 */
package helper

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.roundToInt

/** The original price: drawn in color and struck through by a line in lineColor. */
class OriginPriceSpan : ReplacementSpan() {
    /**
     * Both are ARGB ints, and at 0 they draw fully transparent.
     */
    var color = 0
    var lineColor = 0

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Filling fm with the paint's own metrics keeps the line height the same as for unstyled
        // text.
        if (fm != null) {
            paint.getFontMetricsInt(fm)
        }
        return paint.measureText(text ?: "", start, end).roundToInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val content = text ?: return
        val oldColor = paint.color
        paint.color = color
        canvas.drawText(content, start, end, x, y.toFloat(), paint)
        // ascent is negative, so the line sits midway up the glyphs. For example, ascent -30 and
        // descent 8 give y - 11.
        val lineY = y + (paint.ascent() + paint.descent()) / 2
        paint.color = lineColor
        canvas.drawLine(x, lineY, x + paint.measureText(content, start, end), lineY, paint)
        // The paint goes back to the layout for the text that follows, so its colour must not
        // leak.
        paint.color = oldColor
    }
}
