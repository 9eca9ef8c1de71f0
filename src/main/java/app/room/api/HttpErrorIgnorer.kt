package app.room.api

import club.dratenia.mgvoice.common.net.CustomHttpException

// Error callback that does nothing with the exception.
class HttpErrorIgnorer: (CustomHttpException) -> Unit {
    /**
     * Callers that pass this get no failure signal at all.
     */
    override fun invoke(it: CustomHttpException) {
    }
}
