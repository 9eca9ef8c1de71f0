/*
 * Inflates recharge_discount_layout into itself, keeps parent containers from taking over a touch
 * gesture that starts on it, and stores close and pay-success callbacks that callers register.
 */
package club.dratenia.mgvoice.core.widget.recharge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import club.dratenia.mgvoice.R

class RechargeDiscountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.recharge_discount_layout, this)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            // On a press, parents such as scrolling containers are asked not to intercept, so they
            // cannot steal the gesture. On release, interception is allowed again.
            MotionEvent.ACTION_DOWN -> requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP -> requestDisallowInterceptTouchEvent(false)
        }

        return super.dispatchTouchEvent(event)
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

    }

    fun setOnClose(callback: () -> Unit) {
        this.closeCallback = callback
    }

    var paySuccess: (() -> Unit)? = null

    fun setOnPaySuccess(callback: () -> Unit) {
        this.paySuccess = callback
    }

    var closeCallback: (() -> Unit)? = null
}
