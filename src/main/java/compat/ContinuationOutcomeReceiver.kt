/*
 * Turns a one-shot OutcomeReceiver callback into a resumption of a coroutine Continuation, with
 * the result as a value or the error as a thrown exception.
 */
package compat

import android.os.OutcomeReceiver
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

@PublishedApi
internal class ContinuationOutcomeReceiver<R, E : Throwable>
    (private val continuation: Continuation<R>) : OutcomeReceiver<R, E> ,AtomicBoolean(false){

    override fun onError(error: E) {
        // The receiver is its own AtomicBoolean flag, so only the first of onResult or onError
        // resumes the continuation, which may be resumed only once.
        if (compareAndSet(false, true))
            continuation.resumeWithException(error)
    }

    override fun onResult(result: R) {
        if (compareAndSet(false, true))
            continuation.resume(result)
    }

    override fun toString() = "ContinuationOutcomeReceiver(outcomeReceived = ${get()})"

}
