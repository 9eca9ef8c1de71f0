/*
 * Sends each uncaught coroutine exception to CrashReporter, registered under the context key the
 * caller passes.
 */
package chat.message

import app.crashreport.CrashReporter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * 上报协程中未捕获的异常
 */
class LoggingExceptionHandler(exceptionKey: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(exceptionKey), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashReporter.reportCrash(exception)
    }
}
