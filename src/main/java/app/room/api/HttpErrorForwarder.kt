/*
 * Adapts an EnterRoomErrorHandler to Function1 and passes each CustomHttpException straight to it,
 * unchanged.
 */
package app.room.api

import club.dratenia.mgvoice.common.net.CustomHttpException
import room.presenter.EnterRoomErrorHandler

internal class HttpErrorForwarder(private val callback: EnterRoomErrorHandler) :
    Function1<CustomHttpException, Unit> {
    override fun invoke(it: CustomHttpException) {
        callback.invoke(it)
    }
}
