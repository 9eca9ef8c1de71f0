/*
 * Draws a tip badge: a pill-shaped outline with a small triangular pointer under its center,
 * painted with a diagonal gradient, and the text centered in the pill. The pill takes the top five
 * sixths of the height and the pointer takes the rest. The shape and gradient are rebuilt on every
 * draw from the current size, and setting text triggers a redraw.
 */
package club.dratenia.mgvoice.m_room.room.minigame.widget.wheel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.view.View
import app.wheel2.ActionPaintFactory
import app.wheel2.TipsPaintFactory

class RefuelTipsView : View {
    constructor(context: Context?) : super(context, null, 0)

    /**
     * 文字大小
     */
    var numTextSize = 12f

    /**
     * 边框渐变开始颜色
     */
    var snumTextShaderStartColor = Color.parseColor("#FFA000")

    /**
     * 边框渐变结束颜色
     */
    var snumTextShaderEndColor = Color.parseColor("#FF2A00")

    /**
     * 文字颜色
     */
    @JvmField var textColor = Color.parseColor("#FFEE00")

    /**
     * 画笔
     */
    private val refuelBgPaintLazy = lazy { ActionPaintFactory(0).invoke() as android.graphics.Paint }
    private val refuelBgPaint by refuelBgPaintLazy

    private val refuelTextPaintLazy = lazy { TipsPaintFactory(this).invoke() as android.graphics.Paint }
    private val refuelTextPaint by refuelTextPaintLazy

    var text: String? = "+100"
        set(value) {
            field = value
            invalidate()
        }

    private val path = Path()
    private var bottomY = 0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width.toFloat()
        val height = height.toFloat()
        refuelBgPaint.shader = LinearGradient(
            0f,
            0f,
            width,
            height,
            snumTextShaderStartColor,
            snumTextShaderEndColor,
            Shader.TileMode.CLAMP
        )
        // bottomY is the pill height and the diameter of its rounded ends; a height of 60 gives
        // 50, leaving 10 px for the pointer.
        bottomY = (height - 0f) * 5f / 6f
        path.also { p ->
            p.reset()
            // Every edge is inset by half the stroke width so the stroke stays inside the view;
            // the left half-circle runs from its bottom over to its top, then a line crosses the
            // top to the right half-circle, which runs back down.
            p.addArc(
                RectF(
                    0f + refuelBgPaint.strokeWidth / 2,
                    0f + refuelBgPaint.strokeWidth / 2,
                    0f + bottomY - refuelBgPaint.strokeWidth / 2,
                    0f + bottomY - refuelBgPaint.strokeWidth / 2
                ), 90f, 180f
            )
            p.lineTo(width - bottomY / 2, 0f + refuelBgPaint.strokeWidth / 2)
            p.addArc(
                RectF(
                    width - (bottomY - refuelBgPaint.strokeWidth / 2),
                    0f + refuelBgPaint.strokeWidth / 2,
                    width - refuelBgPaint.strokeWidth / 2,
                    0f + bottomY - refuelBgPaint.strokeWidth / 2
                ), 270f, 180f
            )
            // The pointer base spans a fifth of the width around the center; a width of 120 puts
            // the base at 48 to 72 with the tip at 60 on the bottom edge.
            p.lineTo(0f + (width - 0f) / 2f + (width - 0f) / 10, 0f + bottomY - refuelBgPaint.strokeWidth / 2)
            p.lineTo(0f + (width - 0f) / 2f, height - refuelBgPaint.strokeWidth / 2)
            p.lineTo(0f + (width - 0f) / 2f - (width - 0f) / 10, 0f + bottomY - refuelBgPaint.strokeWidth / 2)
            p.lineTo(0f + bottomY / 2, 0f + bottomY - refuelBgPaint.strokeWidth / 2)
        }
        canvas.drawPath(path, refuelBgPaint)

        if ((text?.length ?: 0) != 0) {
            val textContent = text
            if (textContent != null) {
                val rect = Rect()
                refuelTextPaint.getTextBounds(textContent, 0, textContent.length, rect)
                val textWidth = rect.width()
                val textHeight = rect.height()

                // x centers the measured text width; the baseline (bottomY + textHeight) / 2
                // centers the bounds height in the pill, so bottomY 50 and textHeight 10 give
                // baseline 30 and text from 20 to 30.
                canvas.drawText(
                    textContent,
                    0f + (width - 0f - textWidth) / 2,
                    (0f + bottomY + textHeight) / 2,
                    refuelTextPaint
                )
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
