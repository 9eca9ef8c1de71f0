package store.net.suspend

import club.dratenia.mgvoice.store.model.StoreRechargeRebateOrders
import store.rechargeRebateOrders

/** Loads the recharge orders that earn the goods' rebate points. */
class RechargeRebateOrdersContinuation(private val goodsId: Int) : suspend () -> StoreRechargeRebateOrders {
    override suspend fun invoke(): StoreRechargeRebateOrders = rechargeRebateOrders(goodsId)
}
