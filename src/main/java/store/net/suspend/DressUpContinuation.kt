package store.net.suspend

import club.dratenia.mgvoice.store.model.DressUpResult
import store.dressUpSuspend

/** Dresses up (puts on) the goods; the answer holds the updated user. */
class DressUpContinuation(private val goodsId: Int) : suspend () -> DressUpResult {
    override suspend fun invoke(): DressUpResult = dressUpSuspend(goodsId)
}
