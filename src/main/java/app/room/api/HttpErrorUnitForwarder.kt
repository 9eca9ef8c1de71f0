/*
 * Adapts a RoomLockErrorInvoker to Function1, passing each CustomHttpException to it unchanged and
 * returning Unit.
 */
package app.room.api

import club.dratenia.mgvoice.common.net.CustomHttpException
import room.presenter.RoomLockErrorInvoker

internal class HttpErrorUnitForwarder(private val callback: RoomLockErrorInvoker) : Function1<CustomHttpException, Unit> {
    override fun invoke(it: CustomHttpException) {
        callback.invoke(it)
    }
}
