/*
 * Draws a two-sided score bar, with a red strip and a blue strip meeting at a split point
 * proportional to the left score's share, each score printed at its end of the bar. A VS icon is
 * the only child view, and onLayout centres it on that split. setScores records both scores,
 * measures their text widths, starts a 300 ms animator from the current progress toward the new
 * share, and requests layout. Positions mirror under a right-to-left locale, where the end score,
 * and the blue strip with it, move to the left side.
 */
package club.dratenia.mgvoice.m_room.room.minigame.roompk

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import app.chat.view.isRtlLocale
import app.common.resource.ResourceHelper
import app.image.DpConverter as DensityUtils
import app.fenrilia.listeners.PkProgressAnimationListener
import club.dratenia.mgvoice.R
import kotlin.math.ceil

class PKProgressView : ViewGroup {

    private var startScore: Int = 0
    private var endScore: Int = 0
    private var startTextWidth = 0
    private var endTextWidth = 0
    /**
     * Left side's share of the strip between 0 and 1, starting at 0. It is ignored while both
     * scores are zero.
     */
    var progress: Float = INITIAL_VALUE.toFloat()
    var animator: ValueAnimator? = null
    private val redRect: Rect = Rect()
    private val blueRect: Rect = Rect()
    /**
     * Gap kept on each side of each score label, so four paddings plus both text widths sit
     * outside the proportional part.
     */
    val textPadding = DensityUtils.dp(10)
    private val topOffset = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_10)

    private val textPaint: TextPaint
    private val redStrip: BitmapDrawable
    private val blueStrip: BitmapDrawable
    private val fireIcon: ImageView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    init {
        textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            // -0x1 is 0xFFFFFFFF, opaque white.
            color = -0x1
            textSize = DensityUtils.dp(12f).toFloat()
        }
        // ViewGroups skip onDraw by default; this enables the strip and text drawing.
        setWillNotDraw(false)
        redStrip = BitmapDrawable(resources, BitmapFactory.decodeResource(resources, R.drawable.torririx_pk_image_redstrip))
        blueStrip = BitmapDrawable(resources, BitmapFactory.decodeResource(resources, R.drawable.torririx_pk_image_bluestrip))
        fireIcon = ImageView(context).apply { setImageResource(R.drawable.torririx_pk_icon_vs) }
        addView(
            fireIcon,
            0,
            LayoutParams(
                ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_35),
                ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_43),
            )
        )
    }


    private fun getStartText(): String = startScore.toString()

    private fun getEndText(): String = endScore.toString()

    private fun getFireStart(): Int = getProgressPosition() - (fireIcon?.measuredWidth ?: 0) / 2

    /**
     * Must match the strip boundary computed in onDraw. For example, with width 300, padding 10,
     * text widths 20 and 30 and progress 0.6, leftWidth is 210, so the LTR position is 20 + 20 +
     * 126 = 166.
     */
    fun getProgressPosition(): Int =
        if (this.isRtlLocale()) {
            endTextWidth + textPadding * 2 + ((1 - getRightProgress()) * getLeftWidth()).toInt()
        } else {
            startTextWidth + textPadding * 2 + (getLeftWidth() * getRightProgress()).toInt()
        }

    /**
     * Part of the width that scales with progress, after removing the fixed text and padding
     * space.
     */
    private fun getLeftWidth(): Int =
        width - textPadding * 4 - startTextWidth - endTextWidth

    private fun getRightProgress(): Float =
        if (startScore == 0 && endScore == 0) 0.5f else progress

    /**
     * 更新双方的分数值，有负数时忽略
     */
    fun setScores(leftScoreStr: String?, rightScoreStr: String?) {
        // Scores are parsed as decimals and truncated, so "12.9" counts as 12; null or unparsable
        // strings count as 0.
        val leftScore = leftScoreStr?.toDoubleOrNull()?.toInt() ?: 0
        val rightScore = rightScoreStr?.toDoubleOrNull()?.toInt() ?: 0

        // A negative score on either side drops the whole update, leaving scores, widths and
        // animation unchanged.
        if (leftScore >= 0 && rightScore >= 0) {
            var allScore = leftScore + rightScore
            if (allScore == 0) {
                // Avoids division by zero; the new share is then 0, but drawing still uses 0.5
                // because both scores are zero.
                allScore = 1
            }
            startScore = leftScore
            endScore = rightScore
            val newValue = leftScore * 1.0f / allScore
            val oldValue = progress
            // Cancels any running animation so only the latest update drives progress; the new one
            // starts from the current value.
            animator?.cancel()
            animator = ValueAnimator.ofFloat(progress, newValue).also {
                it.duration = 300
                it.addUpdateListener(PkProgressAnimationListener(this, oldValue, newValue))
            }
            animator?.start()
            val start = getStartText()
            startTextWidth = textPaint.measureText(start).toInt()
            endTextWidth = textPaint.measureText(getEndText()).toInt()
            // Text widths change the split position, so the icon must be laid out again.
            requestLayout()
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The icon's top is fixed at 9 dp, and it is centred horizontally on the split position.
        fireIcon?.layout(getFireStart(),
            DensityUtils.dp(9),
            getFireStart() + (fireIcon?.measuredWidth ?: 0),
            DensityUtils.dp(9) + (fireIcon?.measuredHeight ?: 0))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The icon gets the parent's specs so its measured size is ready for onLayout.
        fireIcon?.also { measureChild(it, widthMeasureSpec, heightMeasureSpec) }
    }

    override fun onDraw(canvas: Canvas) {

        val leftWidth = getLeftWidth()
        val isRtl = this.isRtlLocale()
        // In RTL the blue strip takes the left segment, sized with the end text width and the
        // complement of progress.
        if (isRtl) {
            blueRect.set(
                0,
                topOffset,
                endTextWidth + textPadding * 2 + ((1 - getRightProgress()) * leftWidth).toInt(),
                height
            )
            redRect.set(blueRect.right, topOffset, width, height)
        } else {
            redRect.set(
                0,
                topOffset,
                startTextWidth + textPadding * 2 + (leftWidth * getRightProgress()).toInt(),
                height
            )
            blueRect.set(redRect.right, topOffset, width, height)
        }

        redStrip?.bounds = redRect
        blueStrip?.bounds = blueRect
        redStrip?.draw(canvas)
        blueStrip?.draw(canvas)
        val fontMetrics = textPaint.fontMetrics
        val textHeight = ceil((fontMetrics.descent - fontMetrics.ascent).toDouble())
            .toInt()
        val textY =
            topOffset + (height - topOffset - textHeight) / 2 + textHeight - fontMetrics.descent
        canvas.drawText(
            if (isRtl) getEndText() else getStartText(),
            textPadding * 1f,
            textY,
            textPaint
        )
        canvas.drawText(
            if (isRtl) getStartText() else getEndText(),
            width - textPadding * 1f -
                    if (isRtl) startTextWidth else endTextWidth,
            textY,
            textPaint
        )
        super.onDraw(canvas)
    }

    companion object {
        private const val INITIAL_VALUE = 0
    }
}
