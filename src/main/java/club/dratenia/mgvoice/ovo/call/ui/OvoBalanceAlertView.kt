/*
 * A clickable frame layout that inflates the balance alert layout once and wires its charge button
 * to a recharge click listener. It slides in and out horizontally through animateSlide. Each call
 * cancels the running animator before starting a new one, so only one slide drives translationX at
 * a time. The view becomes visible as any slide starts and is hidden only when a hide slide ends.
 */
package club.dratenia.mgvoice.ovo.call.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.actions2.BalanceRechargeClickListener
import club.dratenia.mgvoice.R
import com.blankj.utilcode.util.ScreenUtils
import qsbk.app.stream.widget.CircleProgressView

class OvoBalanceAlertView(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {

    /**
     * Guards inflateViews so the layout is added only once, even when the method is called again
     * after init.
     */
    var inflater = false
    var progressView: CircleProgressView? = null
    var durationView : TextView? = null
    var titleView : TextView? = null
    var contentView : TextView? = null
    private var chargeButton : View? = null

    var animator: ValueAnimator? = null

    init {
        isClickable = true
        // The layout editor preview skips inflation, so the child view fields stay null there.
        if (!isInEditMode) {
            inflateViews()
        }
    }


    private fun setBalanceAlertVisible(visible: Boolean) {
        visibility = if (visible) VISIBLE else GONE
    }

    fun inflateViews() {
        if (!inflater) {
            inflater = true
            LayoutInflater.from(context).inflate(R.layout.view_balance_alert, this, true)
            progressView = findViewById(R.id.progress)
            durationView = findViewById(R.id.tv_duration)
            titleView = findViewById(R.id.tv_balance_alert_title)
            contentView = findViewById(R.id.tv_balance_alert_content)
            chargeButton = findViewById(R.id.btn_balance_alert_charge)
            if (chargeButton != null) {
                chargeButton!!.setOnClickListener(BalanceRechargeClickListener())
            }
        }
    }

    fun animateSlide(show: Boolean) {
        // A show slide runs from the screen width to 0, entering from the right. A hide slide runs
        // from 0 to -(width + left), putting the right edge at the screen's left edge. Example:
        // width 300 and left 20 end at -320, and 20 + 300 - 320 = 0.
        val begin = if (show) ScreenUtils.getScreenWidth() else 0
        val end = if (show) 0 else -(width + left)
        val duration: Long = if (show) 480 else 240
        animator?.cancel()
        animator = ObjectAnimator.ofFloat(this, TRANSLATION_X, begin.toFloat(), end.toFloat()).apply {
            setDuration(duration)
            setInterpolator(LinearInterpolator())
            addListener(object :AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    setBalanceAlertVisible(true)
                }

                // Cancelling a hide slide also ends the animator, so the view is still hidden in
                // that case.
                override fun onAnimationEnd(animation: Animator) {
                    if (!show) {
                        setBalanceAlertVisible(show)
                    }
                }
            })
        }
        animator?.start()
    }
}
