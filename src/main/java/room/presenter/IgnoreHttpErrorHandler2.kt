package room.presenter

import club.dratenia.mgvoice.common.net.CustomHttpException

/**
 * Swallows every CustomHttpException; the caller gets no failure signal.
 */
internal class IgnoreHttpErrorHandler2 : (CustomHttpException) -> Unit {
    override fun invoke(it: CustomHttpException) {
        // no-op
    }
}
