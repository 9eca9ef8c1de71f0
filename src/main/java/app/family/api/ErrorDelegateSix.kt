/*
 * Wraps an HttpErrorMessageLogTask as a (CustomHttpException) -> Unit function that forwards each
 * exception as received.
 */
package app.family.api

import club.dratenia.mgvoice.common.net.CustomHttpException
import family.setting.jobs.HttpErrorMessageLogTask

class ErrorDelegateSix(val handler: HttpErrorMessageLogTask) : (CustomHttpException) -> Unit {
    override fun invoke(it: CustomHttpException) {
        handler.invoke(it)
    }
}
