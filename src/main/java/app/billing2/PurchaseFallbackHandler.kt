package app.billing2

import club.dratenia.mgvoice.core.billing.GPOrder
import com.android.billingclient.api.Purchase
import io.reactivex.schedulers.Schedulers
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.SingleDoOnSuccess

/**
 * Fallback handler when purchase order lookup fails
 * Builds an order from the purchase when no stored order is found
 */
class PurchaseFallbackHandler(
    private val purchase: Purchase,
    private val repository: OrderManager
    ) : (Throwable) -> Any {

    /**
     * Builds an order from the purchase alone and runs OrderDeleter on the background scheduler.
     * The order it emits is handed to PurchaseAcceptor, which tracks it as pending.
     */
    override fun invoke(e: Throwable): Any {
        e.printStackTrace()

        val order = GPOrder(purchase)
        val deleter = OrderDeleter(repository, order)
        val purchaseOrderCollector = PurchaseOrderCollector(purchase, repository)
        val purchaseAcceptor = PurchaseAcceptor(purchaseOrderCollector)

        val test = SingleDoOnSuccess(
            SingleCreate(deleter).subscribeOn(Schedulers.io()),
            purchaseAcceptor
        )

        return test
    }
}
