/*
 * Emits the first pending order whose non-empty paymentSeq equals the purchase's, after attaching
 * the purchase to it. When no order matches, it logs the miss through PayLogger and emits a
 * RuntimeException.
 */
package app.billing2

import app.room.PurchaseSeqHelper
import club.dratenia.mgvoice.core.billing.GPOrder
import com.android.billingclient.api.Purchase
import io.reactivex.SingleOnSubscribe
import io.reactivex.SingleEmitter

/**
 * Matches purchase with in-memory orders
 */
class InMemoryOrderMatcher(
    private val purchase: Purchase,
    private val repository: OrderManager
    ) : SingleOnSubscribe<GPOrder> {

    override fun subscribe(emitter: SingleEmitter<GPOrder>) {
        repository.pendingOrders.forEach { order ->
            if (order.paymentSeq == PurchaseSeqHelper.paymentSeq(purchase) && !order.paymentSeq.isNullOrEmpty()) {
                order.purchase = purchase
                emitter.onSuccess(order)
                // The return leaves subscribe, so only one result is ever emitted.
                return
            }
        }
        PayLogger.logPayEventWithDefaults(null, "no order match in memory", GPOrder(purchase), 1)
        emitter.onError(RuntimeException("no order match in memory"))
    }
}
