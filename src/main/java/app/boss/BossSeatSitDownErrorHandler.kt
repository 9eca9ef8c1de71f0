/*
 * Wraps an optional error callback as a CustomHttpException handler that logs any exception
 * message before forwarding the exception.
 */
package app.boss

import app.chat.view.logDebug
import club.dratenia.mgvoice.common.net.CustomHttpException

class BossSeatSitDownErrorHandler(
    private val callback: BossSeatErrorCallback?
) : (CustomHttpException) -> Unit {

    override fun invoke(exception: CustomHttpException) {
        exception.message?.let { logDebug(it) }
        callback?.invoke(exception)
    }
}
