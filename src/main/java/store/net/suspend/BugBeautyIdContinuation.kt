package store.net.suspend

import store.bugBeautyIdSuspend

/** Buys a beauty (special) id at the listed price. */
class BugBeautyIdContinuation(private val beautyId: String, private val goodsId: Int, private val price: String) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean = bugBeautyIdSuspend(beautyId, goodsId, price)
}
