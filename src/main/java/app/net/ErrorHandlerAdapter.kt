/*
 * Wraps a PasswordErrorHandler as a Kotlin function type, forwarding each CustomHttpException to
 * its invoke.
 */
package app.net

import app.roomlock.PasswordErrorHandler
import club.dratenia.mgvoice.common.net.CustomHttpException

internal class ErrorHandlerAdapter(
    private val handler: PasswordErrorHandler
) : (CustomHttpException) -> Unit {
    override fun invoke(p1: CustomHttpException) {
        handler.invoke(p1)
    }
}
