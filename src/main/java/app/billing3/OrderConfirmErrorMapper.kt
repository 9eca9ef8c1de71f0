/*
 * Turns any confirm error into an Observable that fails with an OrderConfirmException carrying the
 * same message.
 */
package app.billing3

import club.dratenia.mgvoice.core.billing.exception.OrderConfirmException

class OrderConfirmErrorMapper : Function1<Throwable, Any> {
    override fun invoke(throwable: Throwable): Any {
        val error = OrderConfirmException(throwable.message)
        return io.reactivex.Observable.error<Any>(error)
    }
}
