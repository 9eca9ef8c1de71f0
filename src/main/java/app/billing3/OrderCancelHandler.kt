/*
 * Last step for a confirmed purchase. It sets the order to state 8 and drops it from the tracker's
 * pending orders. Once no orders remain, it cancels the scheduled reconfirm and clears
 * reconfirmScheduled. Finally it syncs the order.
 */
package app.billing3

import club.dratenia.mgvoice.core.billing.GPOrder

class OrderCancelHandler(manager: BillingManager) : Function1<Any?, Any?> {
    val manager: BillingManager

    init {
        this.manager = manager
    }
    override fun invoke(order: Any?): Any? {
        order as GPOrder
        val tracker = manager.orderTracker
        order.state = 8 // 完成
        tracker.run {
            val pendingOrders = pendingOrders
            pendingOrders.remove(order)
            // While any other order is still pending, the reconfirm stays scheduled.
            if (pendingOrders.isEmpty()) {
                reconfirmScheduled = false
                handler.removeCallbacks(reconfirmTask)
            }
            syncOrder(order)
        }
        return Unit
    }
}
