/*
 * Handles the result of consuming one purchase and drives the emitter that PurchaseTokenSubscriber
 * passed in. Code 0 sets the order to state 6 and emits it. Code 8 (ITEM_NOT_OWNED, already
 * consumed) emits it without changing its state. Any other code sets state 7, schedules the 30 s
 * reconfirm and fails the emitter with PurchaseConsumeException. Once the subscriber has disposed,
 * failures change no state and nothing is emitted.
 */
package app.billing3

import android.os.Handler
import app.store.dialogs.BillingCallbackAdapter
import club.dratenia.mgvoice.core.billing.GPOrder
import club.dratenia.mgvoice.core.billing.exception.PurchaseConsumeException
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase

/**
 * 实现「可重試型」失敗機制
 */
class ConsumeResultListener(
    val manager: BillingManager,
    val order: GPOrder,
    val observer: io.reactivex.ObservableEmitter<Any>,
    val plan: Purchase
) : ConsumeResponseListener {
    override fun onConsumeResponse(
        billingResult: BillingResult,
        purchaseToken: String
    ) {
        val tracker = manager.orderTracker
        val gpOrder = order
        val obs = observer
        if (billingResult.responseCode == 0) {
            tracker.updateOrderState(gpOrder, 6)
            if (!obs.isDisposed()) {
                obs.onNext(gpOrder)
                obs.onComplete()
            }
        } else {
            // 3. 错误处理
            if (!obs.isDisposed()) {
                // 3.1 商品已被消耗
                if (billingResult.responseCode == 8) {
                    obs.onNext(gpOrder)
                    obs.onComplete()
                    return
                }
                // Same reconfirm scheduling as in recharge and PurchaseErrorConsumer: one delayed
                // run, guarded by reconfirmScheduled.
                tracker.updateOrderState(gpOrder, 7)
                val command = tracker.reconfirmTask
                tracker.run {
                    val handler: Handler = handler
                    if (!this.reconfirmScheduled) {
                        this.reconfirmScheduled = true
                        handler.removeCallbacks(command)
                        handler.postDelayed(command, 3 * 10 * 1000L)
                    }
                }

                val errorMessage = BillingCallbackAdapter.getErrorMessage(billingResult)
                GPOrder(plan)
                // The error reaches processPurchase's PurchaseErrorConsumer, which reports it to
                // listeners with code 0.
                obs.onError(PurchaseConsumeException(errorMessage))
            }
        }
    }
}
