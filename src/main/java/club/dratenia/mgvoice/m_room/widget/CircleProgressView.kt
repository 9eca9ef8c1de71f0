/*
 * Draws a circular progress ring. Construction reads the colours, maximum, starting progress and
 * stroke width from styled attributes, then builds two stroke Paints through lazy holders and
 * configures them at once. onDraw paints a full background circle and then a foreground arc from
 * twelve o'clock, sized by currentProgress over maxProgress. onMeasure forces a square.
 * setCurrentProgress redraws immediately, while setMaxProgress only stores its value.
 */
package club.dratenia.mgvoice.m_room.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import app.room.callbacks.CirclePaintFactory
import app.room.callbacks.CirclePaintOrKeySupplier
import club.dratenia.mgvoice.R
import torririx.StyleableIds

class CircleProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val backArcPaintHolder: Lazy<Any>// 背景圆弧画笔
    private val foreArcPaintHolder: Lazy<Any> // 前景圆弧画笔
    private var maxProgress = 100 // 最大值，默认100
    @JvmField var currentProgress = 0 // 当前进度
    private val strokeWidth: Float // 线条宽度
    companion object  {
        const val DEFAULT_VALUE = 0
    }

    init {
        val attributes = context.obtainStyledAttributes(attrs, StyleableIds.bannerAttrs)
        //背景弧的颜色
        val backColor = attributes.getColor(3, resources.getColor(R.color.colorPrimary))
        //前景弧的颜色
        val foreColor = attributes.getColor(6, resources.getColor(R.color.colorAccent))
        //最大进度
        setMaxProgress(attributes.getInt(7, 100))
        //当前进度
        currentProgress = attributes.getInt(5, DEFAULT_VALUE)
        // Falls back to 20dp converted to pixels for the current display density.
        strokeWidth = attributes.getDimension(
            4,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20f,
                context.resources.displayMetrics
            )
        )
        // Recycle only after every attribute above has been read.
        attributes.recycle()
        //背景弧的画笔
        backArcPaintHolder = lazy(LazyThreadSafetyMode.NONE, CirclePaintOrKeySupplier(0) as () -> Any)
        // The first access to value creates the Paint, so the configuration below runs at
        // construction rather than at the first draw.
        getMBackArcPaint().isAntiAlias = true
        getMBackArcPaint().color = backColor
        getMBackArcPaint().strokeWidth = strokeWidth
        getMBackArcPaint().style = Paint.Style.STROKE
        //前景弧的画笔
        foreArcPaintHolder = lazy(LazyThreadSafetyMode.NONE, CirclePaintFactory() as () -> Any)
        getMForeArcPaint().isAntiAlias = true
        getMForeArcPaint().color = foreColor
        getMForeArcPaint().strokeWidth = strokeWidth
        getMForeArcPaint().style = Paint.Style.STROKE
    }

    private fun getMBackArcPaint(): Paint {
        // The holder is typed Any, so the getter casts its value to Paint on each access.
        return backArcPaintHolder.value as Paint
    }

    private fun getMForeArcPaint(): Paint {
        return foreArcPaintHolder.value as Paint
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // Insetting by half the stroke keeps the whole stroke inside the view. For example, a 40px
        // stroke on a 200px view gives a rect from 20 to 180.
        val buffer = strokeWidth / 2
        val rectF = RectF(buffer, buffer, width - buffer, height - buffer)
        canvas.drawArc(rectF, -90f, -360f, false, getMBackArcPaint())
        // The 1.0f factor forces float division; integer math would give 0 for any progress below
        // max. Example: progress 25, max 100 gives -90, a quarter turn counter-clockwise from the
        // top.
        val arcAngle = 1.0f * currentProgress / maxProgress * -360
        canvas.drawArc(rectF, -90f, arcAngle.toFloat(), false, getMForeArcPaint())

    }

    /**
     * Both dimensions become the smaller requested size whatever the measure mode, so a 300x200
     * request measures as 200x200.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(
            if (widthSize < heightSize) widthSize else heightSize,
            if (widthSize >= heightSize) heightSize else widthSize
        )
    }

    /**
     * 设置当前进度
     *
     * @param currentProgress 当前进度
     */
    fun setCurrentProgress(currentProgress: Int) {
        this.currentProgress = currentProgress
        // invalidate schedules onDraw so the new arc appears.
        invalidate()
    }

    /**
     * 设置最大进度
     *
     * @param maxProgress 最大进度
     */
    fun setMaxProgress(maxProgress: Int) {
        // A non-positive maximum is replaced by 100, which keeps the divisor in onDraw positive.
        this.maxProgress = if (maxProgress <= 0) 100 else maxProgress
    }
}
