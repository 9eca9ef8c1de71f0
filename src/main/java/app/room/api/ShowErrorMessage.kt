/*
 * Passes the exception's message to logDebug, and the error is not handled any further.
 */
package app.room.api

import app.chat.view.logDebug
import club.dratenia.mgvoice.common.net.CustomHttpException

class ShowErrorMessage : Function1<CustomHttpException, Unit> {
    override fun invoke(p1: CustomHttpException) {
        logDebug(p1.message)
    }
}
