/*
 * Accepts a CustomHttpException and does nothing with it, so any error it receives is dropped.
 */
package app.room.api

import club.dratenia.mgvoice.common.net.CustomHttpException

class EmptyHttpErrorHandler : Function1<CustomHttpException, Unit> {
    override fun invoke(it: CustomHttpException) {}
}
