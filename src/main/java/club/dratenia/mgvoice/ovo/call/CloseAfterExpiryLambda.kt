package club.dratenia.mgvoice.ovo.call

import club.dratenia.mgvoice.core.model.ovo.OvoCloseEvent
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Intrinsics

class CloseAfterExpiryLambda(
    private val expiry: Long,
    private val session: OvoSession,
    private val target: Any
) {
    suspend operator fun invokeSuspend() {
        // If the coroutine is cancelled during this wait, delay throws and the close is skipped.
        delay(expiry)
        // Close only if the session is still in the expected state type after the delay
        if (Intrinsics.areEqual(session.service.javaClass, target)) {
            session.onClose(OvoCloseEvent(errCode = 10))
        }
    }
}
