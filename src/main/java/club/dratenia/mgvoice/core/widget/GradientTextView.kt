/*
 * Draws its text with a three-color linear gradient whose first stops slide over a repeating 800
 * ms animation, for users at noble level 7000 or above who have a full nick-color config. setUser
 * turns the effect on or off and parses the colors. Animator updates move gradientOffset and
 * invalidate, and onDraw then rebuilds the shader each frame or clears it. The animator is
 * cancelled on detach and restarted on attach while animatorStarted is set.
 */
package club.dratenia.mgvoice.core.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextUtils
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

/**
 *
 * 支持渐变色流转动画效果的文本，渐变色取自贵族昵称颜色配置
 *
 */
open class GradientTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = android.util.DisplayMetrics.DENSITY_DEFAULT / (android.util.DisplayMetrics.DENSITY_DEFAULT * android.util.DisplayMetrics.DENSITY_DEFAULT)
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Only set by setUser; while it is false, onDraw falls back to the plain paint.
     */
    private var gradientEnabled = false

    /**
     * 0 means no color has been parsed. onDraw needs all three non-zero, so a parsed fully
     * transparent black also counts as unset.
     */
    private var startColor = 0
    private var centerColor = 0
    private var endColor = 0
    private val gradientAnimator: ValueAnimator
    /**
     * gradientOffset runs from 0 to 1 with the animator and sets the first two stops;
     * gradientLength is the last stop.
     */
    var gradientOffset = 0.0f
    var gradientLength = 1.0f
    /**
     * Tracks whether the animation should run, separately from the animator's own state, so a
     * detach does not lose it.
     */
    private var animatorStarted = false

    init {
        // 渐变动画
        gradientAnimator = ValueAnimator.ofFloat(0f, 1.0f)
        gradientAnimator.setDuration(800L)
        gradientAnimator.repeatCount = ValueAnimator.INFINITE
        gradientAnimator.addUpdateListener { animation ->
            gradientOffset = animation.animatedValue as Float
            invalidate()
        }

        gradientAnimator.addListener(RepeatAnimatorListener())
        // 开始动画
        if (!animatorStarted) {
            animatorStarted = true
            gradientAnimator.start()
        }
    }

    /**
     * 设置是否启用渐变动画
     *
     * @param enabled 是否启用
     */
    private fun setGradientEnabled(enabled: Boolean) {
        this.gradientEnabled = enabled
        if (enabled) {
            // 开始动画
            if (!animatorStarted) {
                animatorStarted = true
                gradientAnimator.start()
            }
        } else {
            // 停止动画
            if (animatorStarted) {
                animatorStarted = false
                gradientAnimator.cancel()
            }
        }

        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the animation cancelled in onDetachedFromWindow if the effect is still wanted.
        if (animatorStarted && !gradientAnimator.isStarted) {
            gradientAnimator.start()
        }
    }

    override fun onDetachedFromWindow() {
        gradientAnimator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val text = text
        // Empty text skips super.onDraw entirely.
        if (!TextUtils.isEmpty(text)) {
            if (gradientEnabled && startColor != 0 && centerColor != 0 && endColor != 0) {
                // 渐变色
                val stops = floatArrayOf(
                    gradientOffset,
                    gradientOffset + 0.5f,
                    gradientLength
                )
                // The stops are offset, offset + 0.5 and gradientLength. For example, offset 0.2
                // puts the start at 0.2, the center at 0.7 and the end at 1.0, and everything
                // before 0.2 is clamped to the start color. The gradient runs diagonally from the
                // top-left to the bottom-right.
                val colors = intArrayOf(startColor, centerColor, endColor)
                val linearGradient = LinearGradient(
                    0f, 0f, this.width.toFloat(), this.height.toFloat(), colors, stops, Shader.TileMode.CLAMP
                )
                val paint = this.getPaint()
                // The shader is set on the shared text paint, which is why the else branch has to
                // clear it again.
                paint.setShader(linearGradient)

                super.onDraw(canvas)
            } else {
                // 清除渐变色
                val paint = this.getPaint()
                paint.setShader(null)

                super.onDraw(canvas)
            }
        }
    }

    fun setUser(user: User?) {
        // A level below 7000, or a missing user or noble info (treated as 0), disables the effect.
        setGradientEnabled(user?.nobleInfo?.nobleLevel ?: 0 >= 7000)

        user?.nobleInfo?.nickColor?.let {
            val startColorString = it.startColor
            val centerColorString = it.centerColor
            val endColorString = it.endColor
            if (startColorString != null && centerColorString != null && endColorString != null) {
                // All three colors are parsed before any is stored, so one unparsable string
                // leaves the previous colors unchanged; the exception is dropped.
                try {
                    val parsedStart = Color.parseColor(startColorString)
                    val parsedCenter = Color.parseColor(centerColorString)
                    val parsedEnd = Color.parseColor(endColorString)
                    startColor = parsedStart
                    centerColor = parsedCenter
                    endColor = parsedEnd
                    invalidate()
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Only forwards repeat events to the base adapter.
     */
    class RepeatAnimatorListener : AnimatorListenerAdapter() {
        override fun onAnimationRepeat(animation: Animator) {
            super.onAnimationRepeat(animation)
        }
    }
}
