/*
 * After the given delay, closes the session with code 10, but only if its state still has exactly
 * the given class.
 */
package ovo.call.flow

import club.dratenia.mgvoice.core.model.ovo.OvoCloseEvent
import club.dratenia.mgvoice.ovo.call.model.OvoState
import kotlinx.coroutines.delay

internal suspend fun <T : OvoState<*>> OvoSession.closeExpiredCoroutine(
    delay: Long,
    cls: Class<T>
) {
    delay(delay)
    if (state::class.java == cls) {
        closeWith(OvoCloseEvent(closeCode = 10))
    }
}
