/*
 * A coroutine exception handler, registered under the key it is given, that prints the stack trace
 * of each exception it receives.
 */
package coroutine.handler

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineExceptionLogger(envKey: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(envKey), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
