/*
 * Recovers a failed order match by reading the stored order for the purchase's paymentSeq on the
 * io scheduler, then attaching the purchase to it through AttachPurchaseToOrder. The lookup and
 * mapping are wrapped in SingleResumeNext, so an error from either step hands over to
 * PurchaseFallbackHandler, which builds the order from the purchase alone.
 */
package app.billing2

import app.income.BillCategoryClickListener
import app.room.PurchaseSeqHelper
import com.android.billingclient.api.Purchase
import io.reactivex.schedulers.Schedulers
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleMap
import club.dratenia.mgvoice.core.billing.GPOrder
import io.reactivex.internal.operators.single.SingleResumeNext

/**
 * Error handler that falls back to looking up the purchase's order in the local database
 */
class PurchaseErrorHandler(
    private val purchase: Purchase,
    private val repository: OrderManager
) : (Throwable) -> Any {

    override fun invoke(err: Throwable): Any {
        err.printStackTrace()

        val orderDao = repository.ordersDatabase.orderDao()
        // A purchase with no paymentSeq is looked up under "0".
        val paymentSeq = PurchaseSeqHelper.paymentSeq(purchase) ?: "0"
        val storedOrder = orderDao.observeByPaymentSeq(paymentSeq).subscribeOn(Schedulers.io())
        val attachPurchaseToOrder = AttachPurchaseToOrder(purchase, repository)
        val purchaseFallbackHandler = PurchaseFallbackHandler(purchase, repository)
        val errorHandlerAdapter = ErrorHandlerAdapter(purchaseFallbackHandler)

        return SingleResumeNext(
            SingleMap(storedOrder, BillCategoryClickListener(attachPurchaseToOrder) as Function<GPOrder, GPOrder>),
            errorHandlerAdapter as Function<Throwable, SingleSource<GPOrder>>
        )
    }
}
