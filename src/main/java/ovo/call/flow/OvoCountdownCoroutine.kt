/*
 * Posts a one-second countdown from ref's value to muteStateLiveData and stops after posting a
 * negative number, e.g. 2, 1, 0, -1. The caller's ref holds the remaining count.
 */
package ovo.call.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal suspend fun OvoSession.countdownCoroutine(ref: Ref.IntRef) {
    muteStateLiveData.postValue(ref.element)
    if (ref.element < 0) return
    delay(1000L)
    while (true) {
        muteStateLiveData.postValue(--ref.element)
        if (ref.element < 0) return
        delay(1000L)
    }
}
