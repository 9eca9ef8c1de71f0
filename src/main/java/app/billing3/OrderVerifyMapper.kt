package app.billing3

import club.dratenia.mgvoice.core.billing.GPOrder

class OrderVerifyMapper(f: BillingManager) : Function1<Any, Any> {

    val manager: BillingManager
    init {
        this.manager = f
    }

    /**
     * Input must be a GPOrder, else ClassCastException. Builds the stream that consumes the
     * order's purchase token.
     */
    override fun invoke(gpOrder: Any): Any {
        val baseGPOrder = gpOrder as GPOrder
        val receiver = PurchaseTokenSubscriber(manager, baseGPOrder)
        return observeOnOn(ew.e_2<Any>(receiver))
    }

    private fun observeOnOn(downloadObservable: qv.g_2<Any>): Any {
        val scheduler = nw.a_2.c
        val observable = downloadObservable.subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        return observable
    }
}
