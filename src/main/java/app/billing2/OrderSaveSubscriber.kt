/*
 * Persists an order keyed by paymentSeq when subscribed. It inserts when no stored row has that
 * paymentSeq, updates the stored row otherwise, then emits the same order; any exception becomes
 * the Single's error.
 */
package app.billing2

import club.dratenia.mgvoice.core.billing.GPOrder
import io.reactivex.SingleOnSubscribe
import io.reactivex.SingleEmitter

class OrderSaveSubscriber(
    private val repository: OrderManager,
    private val order: GPOrder
) : SingleOnSubscribe<GPOrder> {

    override fun subscribe(emitter: SingleEmitter<GPOrder>) {
        try {
            val orderDao = repository.ordersDatabase.orderDao()
            // An order with a null paymentSeq is neither inserted nor updated, but is still
            // emitted as success.
            order.paymentSeq?.let { paymentSeq ->
                val existingCount = orderDao.countByPaymentSeq(paymentSeq)
                if (existingCount == 0) {
                    orderDao.insertOrder(order)
                } else {
                    orderDao.updateOrder(
                        order.paymentSeq ?: "",
                        order.googleOrderId ?: "",
                        order.safeState(),
                        order.purchaseToken ?: "",
                        order.purchase,
                        order.timestamps
                    )
                }
            }
            emitter.onSuccess(order)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }
}
