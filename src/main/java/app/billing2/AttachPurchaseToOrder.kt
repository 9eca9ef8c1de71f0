package app.billing2

import club.dratenia.mgvoice.core.billing.GPOrder
import com.android.billingclient.api.Purchase

/**
 * Attaches a purchase to an existing order and adds it to pending orders
 */
class AttachPurchaseToOrder(
    private val purchase: Purchase,
    private val repository: OrderManager
) : (GPOrder) -> Any {
    /**
     * Replaces any purchase already on the order. The order is added to pendingOrders at most
     * once, by equality.
     */
    override fun invoke(order: GPOrder): Any {
        order.purchase = purchase
        repository.pendingOrders.run {
            if (!contains(order)) {
                add(order)
            }
        }
        return order
    }
}
