/*
 * Draws a thin, full ring whose stroke is a sweep gradient between two resource colours, and
 * always measures itself as a square. onMeasure picks the smaller usable side and passes it as an
 * exact size for both dimensions. onDraw then builds a gradient centred on the measured size and
 * turns it half a circle. It strokes a circle inset by half the stroke width.
 */
package club.dratenia.mgvoice.m_room.gift.widget.panel.reveiver

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import app.common.context.AppContextHolder
import club.dratenia.mgvoice.R
import color.ColorResolver
import app.image.dp

class GradientRingView : View {

    /**
     * Only the attribute-set constructor exists, so the view is built from layout inflation or
     * with explicit attrs.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)
    private val strokeWidth: Float = 1f.dp
    private val matrix = Matrix()
    private val paint = Paint()
    private val rectF = RectF()

    init {
        paint.run {
            // Qualified with the view, because inside run the bare name would refer to the Paint's
            // own strokeWidth.
            strokeWidth = this@GradientRingView.strokeWidth
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
    }

    /**
     * Colours are resolved through the application context, not the view's context.
     */
    private val colors = intArrayOf(
        ColorResolver.getColor(AppContextHolder.context, R.color.color_E69509),
        ColorResolver.getColor(AppContextHolder.context, R.color.color_FFBC1F)
    )

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 创建渐变色画笔
        val sweepGradient = SweepGradient(
            measuredWidth / 2f,
            measuredHeight / 2f,
            colors,
            null
        )
        // 设置旋转角度（0度表示从右侧开始，180表示从左侧开始）
        // 应用旋转矩阵
        matrix.setRotate(
            180f,
            measuredWidth / 2f,
            measuredHeight / 2f
        )
        // 设置渐变色的旋转矩阵
        sweepGradient.setLocalMatrix(matrix)
        paint.shader = sweepGradient
        // 绘制圆环
        rectF.set(
            strokeWidth / 2f,
            strokeWidth / 2f,
            measuredWidth - strokeWidth / 2f,
            measuredHeight - strokeWidth / 2f,
        )
        // A 360° sweep draws the closed ring.
        canvas.drawArc(rectF, 0f, 360f, false, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)

        // Check if both specs are unconstrained
        if (widthSpecSize == 0 && heightSpecSize == 0) {
            // Fall back to whatever super sets by default
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

            // Read the sizes and set it to the minimum
            val matchingSize = measuredWidth.coerceAtMost(measuredHeight)
            setMeasuredDimension(matchingSize, matchingSize)
        } else {
            // Check which dimension is smallest
            val useHeight = if (widthSpecSize != 0 && heightSpecSize != 0)
                widthSpecSize > heightSpecSize
            else
                widthSpecSize < heightSpecSize

            val size = if (useHeight) heightSpecSize else widthSpecSize

            val childWidthMeasureSpec =
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
            // The same exact spec is used for both dimensions, so a 120×80 request measures as
            // 80×80.
            super.onMeasure(childWidthMeasureSpec, childWidthMeasureSpec)
        }
    }
}
