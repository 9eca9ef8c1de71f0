/*
 * Draws a translucent rounded-rectangle mask over the view. A clockwise sector, starting at twelve
 * o'clock and growing with progress, is erased from it, revealing the content underneath.
 * setProgress clamps the value to 0..100 and redraws only when the value changes. onSizeChanged
 * keeps the rounded bounds in step with the view size. At 100 nothing is drawn at all.
 */
package club.dratenia.mgvoice.gift.panel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.common.context.AppContextHolder
import club.dratenia.mgvoice.R
import kotlin.ranges.coerceIn
import androidx.core.content.ContextCompat
import kotlin.math.hypot
import kotlin.math.max

class GiftLoadingMaskProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?)
    : View(context, attrs, 0) {

    /**
     * This is a public field, so writing it directly skips both the clamping and invalidate;
     * setProgress is the path that does both.
     */
    @JvmField
    var progress: Int = 0

    private val bounds = RectF()
    private val arcRect = RectF()
    private val clipPath = Path()
    private val sectorPath = Path()
    private val maskPath = Path()

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(AppContextHolder.context, R.color.black_20_percent_transparent)
    }

    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private val cornerRadius = resources.getDimension(R.dimen.qb_px_8)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (progress >= 100) return
        val width = width.toFloat()
        val height = height.toFloat()
        if (width <= 0f || height <= 0f) return

        clipPath.apply {
            reset()
            addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW)
        }

        // Drawing into an offscreen layer lets the CLEAR paint cut a hole in the mask only, not in
        // anything already drawn beneath this view.
        val saveCount = canvas.saveLayer(0f, 0f, width, height, null)
        canvas.drawPath(clipPath, fillPaint)

        // Example: progress 25 gives a 90 degree sweep, which clears the quarter from the top
        // round to the right.
        val sweepAngle = 360f * progress / 100f
        if (sweepAngle > 0f) {
            val centerX = width / 2f
            val centerY = height / 2f
            // The radius is at least the diagonal, so the sector reaches past every corner. The
            // intersection with the rounded rectangle then trims it back to the view's shape.
            val radius = max(hypot(width, height), max(width, height))
            arcRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius)
            sectorPath.apply {
                reset()
                moveTo(centerX, centerY)
                arcTo(arcRect, -90f, sweepAngle, false)
                lineTo(centerX, centerY)
                close()
            }
            maskPath.apply {
                reset()
                op(sectorPath, clipPath, Path.Op.INTERSECT)
            }
            canvas.drawPath(maskPath, clearPaint)
        }

        canvas.restoreToCount(saveCount)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds.set(0f, 0f, w.toFloat(), h.toFloat())
    }

    fun setProgress(progress: Int) {
        val clamped = progress.coerceIn(0, 100)
        if (this.progress == clamped) return
        this.progress = clamped
        invalidate()
    }
}
