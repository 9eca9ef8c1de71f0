package retrofit2

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

/**
 * Suspends the calling coroutine and resumes it with this exception from a dispatched task,
 * so the exception is thrown only after the coroutine has suspended.
 */
internal suspend fun Exception.suspendAndThrow(): Nothing {
  suspendCoroutineUninterceptedOrReturn<Nothing> {
    Dispatchers.Default.dispatch(
        it.context,
        Runnable {
          // intercepted() makes the resume go through the continuation's dispatcher.
          it.intercepted().resumeWithException(this)
        }
    )
    // Returning COROUTINE_SUSPENDED makes the caller suspend until the Runnable resumes it.
    COROUTINE_SUSPENDED
  }
}
