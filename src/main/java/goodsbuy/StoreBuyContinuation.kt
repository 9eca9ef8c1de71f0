package goodsbuy

import app.net.buyGoodsSuspend

/** Buys the goods' sku with the user's coins or beans. */
class StoreBuyContinuation(private val goodsId: Int, private val skuId: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = buyGoodsSuspend(goodsId, skuId)
}
