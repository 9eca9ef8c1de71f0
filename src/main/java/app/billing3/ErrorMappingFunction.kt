package app.billing3

import club.dratenia.mgvoice.core.billing.RechargeResult

class ErrorMappingFunction(f: OrderConfirmErrorMapper) : io.reactivex.functions.Function<Throwable, qv.i_2<RechargeResult>> {

    val mapper: OrderConfirmErrorMapper

    init {
        this.mapper = f
    }

    /**
     * Generic types are erased, so this cast is unchecked; mapper must return a qv.i_2.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Throwable): qv.i_2<RechargeResult> {
        return mapper.invoke(t) as qv.i_2<RechargeResult>
    }
}
