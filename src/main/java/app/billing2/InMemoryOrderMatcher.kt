package app.billing2

import app.room.PurchaseSeqHelper
import club.dratenia.mgvoice.core.billing.GPOrder
import com.android.billingclient.api.Purchase
import reactive.OrderSource
import singles.CompletableCreate.OrderEmitter

/**
 * Matches purchase with in-memory orders
 */
class InMemoryOrderMatcher(
    private val purchase: Purchase,
    private val repository: OrderManager
    ) : OrderSource {

    /**
     * Emits the first pending order whose non-empty paymentSeq matches the purchase. The return
     * ensures only one emission.
     */
    override fun subscribe(emitter: OrderEmitter) {
        repository.pendingOrders.forEach { order ->
            if (order.paymentSeq == PurchaseSeqHelper.paymentSeq(purchase) && !order.paymentSeq.isNullOrEmpty()) {
                order.purchase = purchase
                emitter.onSuccess(order)
                return
            }
        }
        // With no match, an event is logged and an error is emitted.
        PayLogger.logPayEventWithDefaults(null, "no order match in memory", GPOrder(purchase), 1)
        emitter.onError(RuntimeException("no order match in memory"))
    }
}
