/*
 * Wraps a CustomHttpException handler as its own function type and forwards each exception to it
 * unchanged.
 */
package app.room.api

import club.dratenia.mgvoice.common.net.CustomHttpException

class HttpErrorCallback(val action: (CustomHttpException) -> Unit) : (CustomHttpException) -> Unit {
    override fun invoke(exception: CustomHttpException) {
        action.invoke(exception)
    }
}
