/*
 * A frame view that inflates a recharge-discount layout and acts as the payment listener for a
 * purchase flow. When an order is ready it launches the purchase. On success it runs the success
 * callback, posts a redeem event on the event bus and hides itself. On failure it logs and
 * forwards the failure code and message. It also holds a timer observer, which it removes from the
 * recharge timer's live data when the view leaves the window.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import app.billing2.PurchaseFlowLauncher
import app.chat.helper.RechargeTimerObserver
import club.dratenia.mgvoice.core.billing.GPOrder
import club.dratenia.mgvoice.core.billing.RechargeResult
import club.dratenia.mgvoice.core.databinding.NewRechargeDiscountLayoutBinding
import eventbus.EventBus
import app.chat.view.setGone
import logging.Logger
import recharge.timer.RechargeTimerState

class NewRechargeDiscountView(context: Context, attr: AttributeSet?) : FrameLayout(context, attr, 0), PurchaseFlowLauncher.PayListener {
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this frame when
     * this property is initialised, which happens before the init block runs.
     */
    val binding = NewRechargeDiscountLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Index 0 holds tipForPayGift1 and index 4 holds tipForPayGift5, filled in that order by init.
     */
    val tipViews = ArrayList<TextView>()

    init {
        tipViews.add(binding.tipForPayGift1)
        tipViews.add(binding.tipForPayGift2)
        tipViews.add(binding.tipForPayGift3)
        tipViews.add(binding.tipForPayGift4)
        tipViews.add(binding.tipForPayGift5)
    }

    var paySuccess: (() -> Unit)? = null
    /**
     * Has no setter method, unlike the other two callbacks, so it is assigned directly. It
     * receives the code and message from onPayFailed.
     */
    var payFailCallback: ((Int, String?) -> Unit)? = null
    var closeCallback: (() -> Unit)? = null

    fun setOnPaySuccess(callback: (() -> Unit)) {
        paySuccess = callback
    }

    fun setOnClose(callback: (() -> Unit)) {
        closeCallback = callback
    }

    /**
     * The purchase starts as soon as the order is prepared, with no extra step in this view.
     */
    override fun onOrderReady(order: GPOrder, purchaseFlow: PurchaseFlowLauncher.PurchaseFlow) {
        purchaseFlow.launchPurchase()
    }

    /**
     * Order matters: the caller's callback runs first, then the event is posted with payload 1,
     * and only then is the view hidden.
     */
    override fun onPayResult(result: RechargeResult, order: GPOrder?) {
        paySuccess?.invoke()
        EventBus.instance.post("tag_redeem_coin_success", 1)
        this.setGone()
    }

    /**
     * Only the message is logged, and the view stays visible after a failure.
     */
    override fun onPayFailed(code: Int, msg: String?) {
        Logger.log(msg)
        payFailCallback?.invoke(code, msg)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        RechargeTimerState.remainingLiveData.removeObserver(timeObserver)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Property initialisers run in declaration order, so this observer is built after the binding
     * and the init block, and it receives this view.
     */
    val timeObserver: Observer<Long> = RechargeTimerObserver(this)
}
