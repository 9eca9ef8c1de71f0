package app.billing3

import club.dratenia.mgvoice.core.billing.RechargeResult

class ErrorMappingFunction(f: OrderConfirmErrorMapper) : io.reactivex.functions.Function<Throwable, io.reactivex.ObservableSource<RechargeResult>> {

    val mapper: OrderConfirmErrorMapper

    init {
        this.mapper = f
    }

    /**
     * Generic types are erased, so this cast is unchecked; mapper must return a io.reactivex.ObservableSource.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Throwable): io.reactivex.ObservableSource<RechargeResult> {
        return mapper.invoke(t) as io.reactivex.ObservableSource<RechargeResult>
    }
}
