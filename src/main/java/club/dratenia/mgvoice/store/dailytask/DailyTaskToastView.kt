/*
 * Shows a completed daily task's reward as a rounded, semi-transparent bar with the amount and an
 * icon, and closes itself after five seconds. setTask fills the views and restarts the pending
 * dismiss runnable. Detaching cancels it. dismissToast runs a one-second animation that rebuilds
 * clipPath on each frame while clipToRound is true. draw and dispatchDraw apply that clip under
 * the same flag. Each dismiss also reports a close event. The get button and the close view's
 * click stream are wired to listener classes when the view is built.
 */
package club.dratenia.mgvoice.store.dailytask

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.context.AppContextHolder
import app.chat.helper.loadAvatar
import app.store.dailytask.DailyTaskInfo
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import color.ColorResolver
import lorralin.DailyTaskCloseConsumer
import lorralin.DailyTaskGetClickListener
import lorralin.DismissTaskRunnable
import lorralin.ToastFlyAnimListener
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import app.image.DpConverter as DensityUtils

class DailyTaskToastView : ConstraintLayout {
    constructor(context: Context) : super(context, null, 0)

    /**
     * While this is false, clipPath is neither rebuilt nor applied, so the dismiss animation only
     * triggers redraws.
     */
    var clipToRound = false
    private val clipPath = Path()
    val mBeanImageView: BaseImageView
    var beanNumView: TextView? = null
    var getBeanView: TextView? = null
    var closeView: View? = null
    var attached = false
    /**
     * A single instance is kept so removeCallbacks can cancel exactly the dismissal that setTask
     * posted.
     */
    val mRunnable = DismissTaskRunnable(this)
    var centerX = 0


    init {
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.store_layout_daily_task_toast, this, true)
        mBeanImageView = rootView.findViewById(R.id.iv_bean_image)
        beanNumView = rootView.findViewById(R.id.tv_bean_num)
        getBeanView = rootView.findViewById(R.id.tv_get)
        closeView = rootView.findViewById(R.id.iv_close)
        getBeanView?.setOnClickListener(
            DailyTaskGetClickListener()
        )
        closeView?.clicks()?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                DailyTaskCloseConsumer(this)
            )
        val gradientColors = ColorResolver.getColor(AppContextHolder.context, R.color.black_70_percent_transparent)
        val backgroundDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                gradientColors,
                gradientColors
            )
        )
        val cornerRadius = DensityUtils.dp(5).toFloat()
        // cornerRadii takes an x and a y radius for each of the four corners, which is eight
        // values, all 5 dp here.
        backgroundDrawable.cornerRadii = floatArrayOf(
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius
        )
        background = backgroundDrawable
    }

    /**
     * Half the current height, so the clip rectangle's ends are semicircles; for example, a height
     * of 40 px gives 20.
     */
    private val radii: Float
        get() = height * 1.0f / 2

    fun dismissToast(isManual: Boolean) {
        centerX = width / 2
        val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
        // Shrinks the rounded clip towards the horizontal center as the animation runs
        animator.addUpdateListener { animation ->
            val value = animation.animatedFraction
            val path = clipPath
            if (clipToRound) {
                path.reset()
                // Worked example with width 300, height 40, centerX 150 and radii 20. At fraction
                // 0 the rectangle spans -20 to 320, covering the whole view with the rounded ends
                // outside it. At 0.5 it spans 55 to 245. At 1 it spans 130 to 170, a 40-px circle
                // at the center.
                path.addRoundRect(
                    RectF(
                        centerX * value - radii,
                        0.0f,
                        width + radii - (width - centerX) * value,
                        height * 1.0f
                    ), radii, radii, Path.Direction.CW
                )
                path.close()
            }
            // Redraws every frame so draw and dispatchDraw use the path that was just rebuilt.
            invalidate()
        }
        animator.addListener(ToastFlyAnimListener(this))
        animator.duration = 1000
        animator.start()
        // isAuto is "N" for a manual close and "Y" for any other close.
        val mManualValue = if (isManual) "N" else "Y"
        val map = hashMapOf(
            Pair("torririx_isAuto_var", mManualValue),
            Pair("torririx_operateType_var", "doneTaskToast")
        )
        SalamStatManager.getInstance().statEvent("torririx_closePrompt", map)
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (clipToRound) {
            // The save and restoreToCount pair limits the clip to this view's children, so later
            // drawing on the same canvas is not cut off.
            val saved = canvas.save()
            canvas.clipPath(clipPath)
            super.dispatchDraw(canvas)
            canvas.restoreToCount(saved)
        } else {
            super.dispatchDraw(canvas)
        }
    }

    override fun draw(canvas: Canvas) {
        if (clipToRound) {
            // Clipping here as well covers the background drawable, which dispatchDraw alone would
            // leave unclipped.
            val saved = canvas.save()
            canvas.clipPath(clipPath)
            super.draw(canvas)
            canvas.restoreToCount(saved)
        } else {
            super.draw(canvas)
        }
    }

    /**
     * Shows the finished task's reward and starts the timed close.
     */
    fun setTask(info: DailyTaskInfo) {
        beanNumView?.text = "+${info.amount}"
        loadAvatar(mBeanImageView, info.icon)
        // Removing the runnable first means repeated setTask calls restart the five-second
        // countdown rather than queuing several dismissals.
        removeCallbacks(mRunnable)
        postDelayed(mRunnable, 5000)
    }

    override fun onAttachedToWindow() {
        attached = true
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // Cancels a pending dismissal so it does not run after the view has left the window.
        removeCallbacks(mRunnable)
        attached = false
        super.onDetachedFromWindow()
    }

}
