/*
 * A ConstraintLayout that shows a rotating wheel image with a seconds label and draws three
 * concentric rings over its children. spinTo animates the wheel image from the angle of the last
 * result to the new sector, adding whole turns scaled to the remaining time, and stores the result
 * so the next spin starts from it. resetWheel returns it to sector zero. spinState is 1 while a
 * spin animation runs and goes back to 0 when it ends. Gaining window focus launches a light
 * animation in the lifecycle scope, and detaching cancels any job held in lifecycleJob.
 */
package club.dratenia.mgvoice.m_room.room.minigame.brivovio

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.toColorInt
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.chat.view.cancelActiveJob
import app.image.dpToPx
import app.brivovio.launchCoroutine
import app.brivovio.lightAnimation
import app.brivovio.findImageView
import app.family.rank.LazyValueSupplier
import app.family.rank.LazyViewSupplier
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SuperWheelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    companion object {
        /** 初始指针位置 */
        const val INITIAL_POSITION = 0
    }

    /**
     * Seconds shown by resetWheel in the label, for example 40 gives "40s"; spinTo uses its own
     * local of the same name instead.
     */
    var duration = 40

    private val sectorCount = 37

    private val rotationsPerSpin = 360

    private var currentIndex = INITIAL_POSITION

    /**
     * Set to 1 by spinTo and back to 0 when its animation ends or on reset.
     */
    var spinState = 0

    var spinEnabled = true

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }

    private val circleIv by lazy(LazyViewSupplier(this, 2) as () -> BaseImageView)
    val lightIv by lazy(LazyValueSupplier(this, 2) as () -> BaseImageView)
    val contentTv by lazy { findViewById<TextView>(R.id.swv_content) }


    init {
        // Clears the skip-drawing flag a ViewGroup has by default, so the full draw pass runs and
        // onDrawForeground paints the rings.
        setWillNotDraw(false)
        // Inflation must come before resetWheel, whose lazy views are looked up in this layout.
        inflate(getContext(), R.layout.room_super_wheel_layout, this)
        findImageView(this, R.id.swv_ind, R.drawable.super_wheel_bg_arrow)
        resetWheel()
    }

    var lifecycleJob: Job? = null

    /**
     * Yields null and launches nothing when the view has no lifecycle owner, for example before it
     * is attached.
     */
    fun launchWithLifecycle(block: suspend CoroutineScope.() -> Unit) =
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch(block = { launchCoroutine(this, block) })

    fun resetWheel() {
        spinState = 0
        currentIndex = INITIAL_POSITION
        circleIv.rotation = 0f
        contentTv.text = "${duration}s"
    }

    /**
     * 启动轮盘旋转动画。
     *
     * @param resultIndex 目标扇区索引
     * @param remainingTime 剩余时间（毫秒），用于换算多转圈数
     */
    fun spinTo(resultIndex: Int, remainingTime: Long) {
        // A zero or negative time leaves spinState and currentIndex unchanged.
        if (remainingTime <= 0) {
            return
        }
        // With 37 sectors this is about 9.73 degrees.
        val sectorAngle = 360f / sectorCount
        // 当前已累积的角度
        val accumulated = (360f - currentIndex * sectorAngle) % 360f
        // For example, resultIndex 5 gives 360 - 48.65 = 311.35 degrees, and index 0 gives 360.
        val targetAngle = 360f - sectorAngle * resultIndex
        spinState = 1
        // The extra rotation is in degrees: the result of roundToInt on the remaining seconds times
        // 360. This local shadows the duration property.
        val duration = (remainingTime / 1000f).roundToInt() * rotationsPerSpin
        // With resultIndex 5 and 4600 ms, the rounding gives 5 turns, so the end value is 311.35 +
        // 1800 = 2111.35. This rests at the same orientation as 311.35.
        val animator = ObjectAnimator.ofFloat(
            circleIv, ROTATION, accumulated, targetAngle + duration
        )
        animator.duration = remainingTime
        animator.interpolator = DecelerateInterpolator()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // This also runs after a cancel, so spinState does not stay at 1.
                spinState = 0
            }
        })
        animator.start()

        // This is set as soon as the animation starts. A following spin therefore starts from this
        // result's angle, wrapped into one turn.
        currentIndex = resultIndex
    }

    override fun onDetachedFromWindow() {
        // 清除协程（如果有）
        lifecycleJob?.let {
            it.cancelActiveJob()
        }
        lifecycleJob = null
        super.onDetachedFromWindow()
    }

    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)

        // Rings are inset by 5% of the width, for example 20 px on a 400 px view. The three radii
        // then step inward by 3, 4.5 and 5.5 dp.
        val maxSize = width * 0.05f
        val stroke2 = 6f.dpToPx()
        strokePaint.strokeWidth = stroke2
        strokePaint.color = "#FF4E57D7".toColorInt()
        canvas.drawCircle(
            width / 2f, height / 2f,
            width / 2f - (3f.dpToPx() + maxSize),
            strokePaint
        )

        strokePaint.strokeWidth = 3f.dpToPx()
        strokePaint.color = "#FF373FA6".toColorInt()
        canvas.drawCircle(
            width / 2f, height / 2f,
            width / 2f - (4.5f.dpToPx() + maxSize),
            strokePaint
        )

        strokePaint.strokeWidth = 1f.dpToPx()
        strokePaint.color = "#424CA8".toColorInt()
        canvas.drawCircle(
            width / 2f, height / 2f,
            width / 2f - (5.5f.dpToPx() + maxSize),
            strokePaint
        )
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            launchWithLifecycle { lightAnimation(this, this@SuperWheelView) }
        }
    }
}
