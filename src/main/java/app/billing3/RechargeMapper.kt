package app.billing3

import club.dratenia.mgvoice.core.billing.GPOrder

class RechargeMapper(f: BillingManager) : Function1<Any, Any> {

    val manager: BillingManager

    init {
        this.manager = f
    }

    /**
     * Input must be a GPOrder; the result is the server confirm stream from recharge().
     */
    override fun invoke(gpOrder: Any): Any {
        val baseGPOrder = gpOrder as GPOrder
        val obs = manager.recharge(baseGPOrder)
        val scheduler = nw.a_2.c
        val target = obs.subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        return target
    }

}
