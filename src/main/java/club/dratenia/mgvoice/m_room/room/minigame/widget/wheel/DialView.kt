/*
 * Draws a round wheel split into equal slices, one per WheelParticipant, and crops each
 * participant's bitmap to a circle near the rim at the middle of its slice. onDraw paints the
 * slices on a canvas turned 270 degrees, so slice 0 starts at the top, and writes each slice's
 * angles onto its participant. It then draws the icons and calls placeIcon, which reads those
 * angles to store each icon's position. startSpin posts a rotation task built on angleCalculate;
 * when the animator ends, onAnimationEnd schedules a hit notice for angleCalculate's current
 * participant. removeItem shares the circle out among the remaining participants and resets the
 * rotation.
 */
package club.dratenia.mgvoice.m_room.room.minigame.widget.wheel

import android.content.Context
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import app.common.context.AppContextHolder
import club.dratenia.mgvoice.R
import app.chat.view.isRtlLocale
import color.ColorResolver
import torririx.StyleableIds
import com.blankj.utilcode.util.ThreadUtils
import app.image.DpConverter as DensityUtils
import app.wheel2.AntiAliasPaintFactory
import app.wheel2.DialHitNotifier
import app.wheel2.DialRotationAnimator
import app.wheel2.DialRotationTask
import app.wheel2.DialSpinAnimator
import app.wheel2.WheelParticipant
import app.wheel2.WheelSpinner
import kotlin.math.cos
import kotlin.math.sin

class DialView(context: Context?, attributeSet: AttributeSet?) : View(context, attributeSet, 0) {
    /**
     * 失败回调
     */
    @JvmField
    var weedOutListener: WeedOutListener? = null

    /**
     * 拨盘里面的数据列表
     */
    @JvmField val items = ArrayList<WheelParticipant>()

    /**
     * 旋转动画
     */
    @JvmField var rotateAnimator: DialSpinAnimator = DialRotationAnimator(this)

    /**
     * 旋转角度计算器
     */
    @JvmField var angleCalculate: WheelSpinner<WheelParticipant>? = null

    /**
     * 控件状态
     */
    var state = 0

    @JvmField var isSpinning = false

    /**
     * 背景颜色
     */
    private var bgColor = Color.parseColor("#EFFFE6")

    /**
     * 底部小图标大小
     */
    var iconWidth = DensityUtils.dpToPx(50f)

    /**
     * 底部小图标距离边缘的间距
     */
    var iconMargin = DensityUtils.dpToPx(7f)


    private val bgPaintLazy = lazy { AntiAliasPaintFactory().invoke() as android.graphics.Paint }
    private val bgPaint by bgPaintLazy
    private val iconPaintLazy = lazy { AntiAliasPaintFactory().invoke() as android.graphics.Paint }
    private val iconPaint by iconPaintLazy
    /**
     * Degrees per slice; removeItem sets it to 360 divided by the remaining count, so 4 items give
     * 90.
     */
    var sweepAngle: Float = 360f


    /**
     * Attribute indices 0, 2 and 1 override the background color, icon size and icon margin;
     * recycle runs in finally, so the TypedArray is released even if a lookup throws.
     */
    init {
        this.context?.obtainStyledAttributes(
            attributeSet,
            StyleableIds.progressAttrs
        )?.run {
            try {
                bgColor =
                    getColor(
                        0,
                        ColorResolver.getColor(AppContextHolder.context, R.color.color_game_dial_bg)
                    )
                iconWidth = getDimension(2, DensityUtils.dpToPxFloat(50f)).toInt()
                iconMargin = getDimension(1, DensityUtils.dpToPxFloat(7f)).toInt()
            } finally {
                recycle()
            }
        }
        rotateAnimator.also {
            it.attach(this)
        }
    }

    /**
     * 贴底部图标，和轴心的贴纸位置
     */
    private fun placeIcon(item: WheelParticipant) {

        //底部icon中心点距离圆形中心表面距离
        val pivotY = width / 2 - paddingStart - iconMargin - iconWidth / 2
        //该icon代表扇形的区域
        val startAngle = (item.angleStart % 360).toDouble()
        //该icon居中的位置
        val centerAngle = startAngle + sweepAngle / 2.0
        var offsetX = 0.0
        var offsetY = 0.0

        // pivotY is the distance from the wheel center to the icon center in integer pixels: width
        // 400, paddingStart 10, iconMargin 7 and iconWidth 50 give 158. Each branch folds
        // centerAngle into an acute angle; the bounds 90, 180 and 270 go to the earlier branch,
        // and anything above 270 goes to the last.
        when {
            // With 4 items, item 0 has centerAngle 45, so with pivotY 158 offsetX = 200 - 111.7 -
            // 25 = 63.3 and offsetY = 311.7.
            centerAngle in 0.00..90.00 -> {
                //一象限
                val angle = Math.toRadians(centerAngle)
                offsetX = width / 2 - pivotY * cos(angle) - iconWidth / 2
                offsetY = width / 2 + pivotY * sin(angle)
            }
            centerAngle in 90.0..180.0 -> {
                //二象限
                val angle = Math.toRadians(180 - centerAngle)
                offsetX = width / 2 + pivotY * cos(angle) - iconWidth / 2
                offsetY = width / 2 + pivotY * sin(angle)
            }
            centerAngle in 180.0..270.0 -> {
                //三象限
                val angle = Math.toRadians(270 - centerAngle)
                offsetX = width / 2 + pivotY * sin(angle) - iconWidth / 2
                offsetY = width / 2 - pivotY * cos(angle)
            }
            else -> {
                //四象限
                val angle = Math.toRadians(360 - centerAngle)
                offsetX = width / 2 - pivotY * cos(angle) - iconWidth / 2
                offsetY = width / 2 - pivotY * sin(angle)
            }
        }
        // The results are stored swapped, offsetY as the horizontal value and offsetX as the
        // vertical one, each shifted by the view's left and top; in right-to-left locales the
        // horizontal value is measured back from the right edge.
        if (isRtlLocale()) {
            item.offsetIconX = right - offsetY
        } else {
            item.offsetIconX = offsetY + left
        }
        item.offsetIconY = offsetX + top
    }

    /**
     * 开始旋转
     */
    fun startSpin(round: Long) {
        // Does nothing with fewer than two items, a non-positive round or no angleCalculate; the
        // task is posted, so it runs on a later main-thread pass.
        if (items.size > 1 && round > 0) {
            angleCalculate?.also {
                val task = DialRotationTask(this, round, it)
                ThreadUtils.getMainHandler().post(task)
            }
        }
    }

    /**
     * Recycles the removed participant's bitmap, resizes the remaining slices (going from 4 to 3
     * items makes sweepAngle 120) and resets rotation to 0; an absent item returns false and
     * changes nothing.
     */
    fun removeItem(item: WheelParticipant): Boolean {
        if (items.contains(item)) {
            items.remove(item)
            //清理bitmap防止内存泄漏
            item.iconBitmap?.recycle()
            sweepAngle = 360f / (items.size * 1.0f)
            this.rotation = 0f
            invalidate()
            return true
        }
        return false
    }

    interface WeedOutListener {
        /**
         * @param last 最后胜利的选手
         * @param eliminate 最后淘汰的选手
         */
        fun onPairSelected(last: WheelParticipant, eliminate: WheelParticipant?)
        fun onWeedOut(last: WheelParticipant?)
    }

    /**
     * State 3 leaves everything as it is; any other state becomes 2, and a DialHitNotifier for
     * angleCalculate's current participant, if there is one, runs one second later.
     */
    public override fun onAnimationEnd() {
        if (state != 3) {
            state = 2
            angleCalculate?.also {
                val current = it.getCurrent()
                if (current != null) {
                    postDelayed(DialHitNotifier(this, current), 1000)
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Both branches size the wheel from width alone, as a square of the view's width.
        when {
            items.size == 0 -> {
                bgPaint.color = bgColor
                canvas.drawCircle(
                    width / 2f,
                    width / 2f,
                    (width - (paddingBottom + paddingEnd)) / 2f,
                    bgPaint
                )
            }
            else -> {
                    canvas.save()
                    // Arcs start at 3 o'clock; turning 270 degrees about the center moves that
                    // start to 12 o'clock, so the slices run clockwise from the top.
                    canvas.rotate(270f, width / 2f, width / 2f)
                //底部绘制背景颜色
                items.forEachIndexed { index, dialData ->
                    bgPaint.color = dialData.color
                    // placeIcon reads this later in the same pass; index 2 with sweep 90 spans 180
                    // to 270.
                    dialData.angleStart = index * sweepAngle
                    dialData.angleEnd =
                        dialData.angleStart + sweepAngle

                    canvas.drawArc(
                        RectF(
                            (paddingStart).toFloat(),
                            (paddingTop).toFloat(),
                            width.toFloat() - paddingEnd,
                            width.toFloat() - paddingBottom,
                        ),
                        dialData.angleStart,
                        sweepAngle,
                        true,
                        bgPaint
                    )
                }
                canvas.restore()
            }
        }
        // A single item's icon is drawn unrotated at the top center, and the method returns before
        // the per-slice loop.
        if (items.size == 1) {
            items[0].also {
                val iconBitmap = it.iconBitmap
                canvas.save()
                if (iconBitmap != null) {
                    // A recycled bitmap, such as one removeItem released, can no longer be drawn,
                    // so drawing stops here.
                    if (iconBitmap.isRecycled) {
                        return
                    }
                    //数据只有一个的情况
                    val circleWidth = iconBitmap.run {
                        if (width > height) {
                            height
                        } else {
                            width
                        }
                    } / 2f
                    iconPaint.shader = BitmapShader(
                        iconBitmap,
                        Shader.TileMode.CLAMP,
                        Shader.TileMode.CLAMP
                    ).also { bp ->
                        val matrix = Matrix()
                        // circleWidth is half the shorter bitmap side; scaling by (iconWidth / 2)
                        // / circleWidth about (circleWidth, circleWidth) fits that centered circle
                        // to radius iconWidth / 2, so a 200 x 100 bitmap with iconWidth 50 scales
                        // by 0.5.
                        matrix.setScale(iconWidth / 2f / (circleWidth), iconWidth / 2f / circleWidth, circleWidth, circleWidth)
                        bp.setLocalMatrix(matrix)
                    }
                    // Centers the icon at x = width / 2; for a square bitmap its center y is
                    // paddingStart + iconMargin + iconWidth / 2, the rim distance placeIcon
                    // assumes.
                    canvas.translate(
                        width / 2f - circleWidth,
                        paddingStart + iconMargin + (iconWidth - iconBitmap.width) / 2f
                    )
                    canvas.drawCircle(circleWidth, circleWidth, iconWidth / 2f, iconPaint)

                    placeIcon(it)

                }
                canvas.restore()
            }
            return
        }
        items.forEachIndexed { index, dialData ->
            //绘制底部图标
            dialData.also {
                val iconBitmap =
                    it.iconBitmap
                canvas.save()
                if (iconBitmap != null) {

                    // Turning by the middle of this slice carries the icon drawn at the top onto
                    // the slice's center line; with 4 items, index 1 turns 135 degrees.
                    canvas.rotate((index + 0.5f) * sweepAngle, width / 2f, width / 2f)
                    //确定图形大小
                    val circleWidth = iconBitmap.run {
                        if (width > height) {
                            height
                        } else {
                            width
                        }
                    } / 2f
                    iconPaint.shader = BitmapShader(
                        iconBitmap,
                        Shader.TileMode.CLAMP,
                        Shader.TileMode.CLAMP
                    ).also { bp ->
                        val matrix = Matrix()
                        //调整图片的缩放比
                        matrix.setScale(iconWidth / 2f / (circleWidth), iconWidth / 2f / circleWidth, circleWidth, circleWidth)
                        bp.setLocalMatrix(matrix)
                    }
                    canvas.translate(
                        width / 2f - circleWidth,
                        paddingStart + iconMargin + (iconWidth - iconBitmap.width) / 2f
                    )

                    canvas.drawCircle(circleWidth, circleWidth, iconWidth / 2f, iconPaint)

                    placeIcon(it)
                }
                canvas.restore()
            }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
