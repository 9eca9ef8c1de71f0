/*
 * Starts consuming one order's purchase when the Observable is subscribed. It sets the order to
 * state 5 and fails with OrderInvalidException(0) if there is no Purchase. Otherwise it calls
 * consumeAsync with a ConsumeResultListener that completes the same emitter.
 */
package app.billing3

import club.dratenia.mgvoice.core.billing.GPOrder
import club.dratenia.mgvoice.core.billing.exception.OrderInvalidException
import com.android.billingclient.api.ConsumeParams

class PurchaseTokenSubscriber(manager: BillingManager, order: GPOrder) : io.reactivex.ObservableOnSubscribe<Any> {
    val manager: BillingManager
    val order: GPOrder

    init {
        this.manager = manager
        this.order = order
    }

    override fun subscribe(emitter: io.reactivex.ObservableEmitter<Any>) {
        val manager = this.manager
        val orderTracker = manager.orderTracker
        val gpOrder = order
        // State 5 is set before the purchase check, so an order without a Purchase also gets it.
        orderTracker.updateOrderState(gpOrder, 5)
        val purchase = gpOrder.purchase
        if (purchase == null) {
            if (!emitter.isDisposed()) {
                emitter.onError(OrderInvalidException(0))
            }
            return
        }

        val token = purchase.purchaseToken
        requireNotNull(token) { "Purchase token must be set" }

        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(token).build()
        val consumeResultListener = ConsumeResultListener(manager, gpOrder, emitter, purchase)
        val task = Runnable { manager.billingClient.consumeAsync(consumeParams, consumeResultListener) }
        // When not connected, the consume waits in SetupFinishedListener and runs only after a
        // successful setup.
        if (manager.connected) {
            task.run()
        } else {
            manager.executeWhenConnected(SetupFinishedListener(manager, task))
        }

    }

}
