package store.net.suspend

import store.bugSolraTorSuspend

/** Buys a beauty (special) id at the listed price. */
class BugBeautyIdContinuation(private val solraTor: String, private val goodsId: Int, private val price: String) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean = bugSolraTorSuspend(solraTor, goodsId, price)
}
