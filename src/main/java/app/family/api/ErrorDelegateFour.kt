/*
 * Wraps an HttpErrorMessageLogger as a (CustomHttpException) -> Unit function, forwarding every
 * exception to it as received.
 */
package app.family.api

import club.dratenia.mgvoice.common.net.CustomHttpException
import family.setting.jobs.HttpErrorMessageLogger

class ErrorDelegateFour(val handler: HttpErrorMessageLogger) :
        (CustomHttpException) -> Unit {
    override fun invoke(it: CustomHttpException) {
        handler.invoke(it)
    }
}
