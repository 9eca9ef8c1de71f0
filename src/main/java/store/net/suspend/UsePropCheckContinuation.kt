package store.net.suspend

import club.dratenia.mgvoice.store.model.UsePropCheck
import store.usePropCheck

/** Asks the server whether the prop may be used (with the id entered, if any); the answer's tips are shown for confirmation. */
class UsePropCheckContinuation(private val propId: Int, private val orderId: Int?) : suspend () -> UsePropCheck {
    override suspend fun invoke(): UsePropCheck = usePropCheck(propId, orderId)
}
