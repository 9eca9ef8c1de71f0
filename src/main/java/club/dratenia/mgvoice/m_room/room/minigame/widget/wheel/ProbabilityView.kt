/*
 * Draws a horizontal progress bar whose filled length is progress times the content width, growing
 * from the start edge, or from the right in a right-to-left locale. The fill is a round-capped
 * line as thick as the content height, painted in a solid color or a vertical gradient. The
 * gradient colors are kept so that onSizeChanged can rebuild the gradient once the real height is
 * known.
 */
package club.dratenia.mgvoice.m_room.room.minigame.widget.wheel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import drawing.ProgressBgPaintFactory
import app.chat.view.isRtlLocale
import app.fenrilia.listeners.ProbabilityPaintFactory

class ProbabilityView : View {

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0)

    private val progressBgPaintLazy = lazy(ProgressBgPaintFactory(this, 2))
    private val progressBgPaint by progressBgPaintLazy

    private val progressBgBoundPaintLazy = lazy { ProbabilityPaintFactory(1).invoke() as android.graphics.Paint }
    private val progressBgBoundPaint by progressBgBoundPaintLazy

    private val progressOuterPath = Path()

    /**
     * 进度条绘制画笔
     */
    private val progressPaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#FFFDA70A")
    }

    private var shaderColors: IntArray? = null

    init {
        setProgressPaintShader(Color.parseColor("#FFF700"), Color.parseColor("#FFA800"))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient built in init spans a height of 0, so it is rebuilt with the saved colors
        // at the new size.
        shaderColors?.let { setProgressPaintShader(*it) }
    }

    /**
     * 设置的进度值
     */
    var progress: Double = 0.0
        set(value) {
            // Values above 1 are capped at 1; lower values, negatives included, are stored
            // unchanged.
            field = if (value > 1) 1.0 else value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (progress == 0.0) {
            return
        }
        progressPaint.also {
            it.strokeWidth = height - paddingTop - paddingBottom.toFloat()
        }
        // With width 200, horizontal padding 10 on each side and progress 0.25, the line runs from
        // 10 to 55, or from 190 to 145 in a right-to-left locale; the round caps extend half the
        // stroke width past both ends.
        val start: Float =
            if (isRtlLocale()) width - paddingEnd.toFloat() else paddingStart.toFloat()
        val end: Float
        if (isRtlLocale()) {
            end =
                (width - paddingEnd.toFloat() - (width - paddingEnd - paddingStart) * progress).toFloat()
        } else {
            end = (paddingStart + (width - paddingEnd - paddingStart) * progress).toFloat()
        }
        canvas.drawLine(
            start,
            paddingTop + progressBgPaint.strokeWidth / 2f,
            end,
            paddingTop + progressBgPaint.strokeWidth / 2f,
            progressPaint
        )
    }

    /**
     * 设置进度条颜色
     */
    fun setProgressPaintShader(vararg colors: Int) {
        if (colors.isEmpty()) return
        // One color clears the gradient and the saved colors, so later size changes keep the solid
        // color; two or more colors build a top-to-bottom gradient with evenly spaced stops.
        if (colors.size == 1) {
            progressPaint.also {
                it.color = colors[0]
                it.shader = null
            }
            shaderColors = null
            return
        }

        shaderColors = colors
        progressPaint.shader = LinearGradient(
            0f,
            0f,
            0f,
            height.toFloat(),
            colors,
            null,
            Shader.TileMode.CLAMP
        )
    }

    companion object {
        const val DEFAULT_FLAG = 0
        const val DEFAULT_MODE = 0
    }
}
