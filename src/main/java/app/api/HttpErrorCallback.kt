/*
 * Adapts a MedalLevelCallback into a Kotlin function type by forwarding each CustomHttpException
 * unchanged to that handler.
 */
package app.api

import club.dratenia.mgvoice.common.net.CustomHttpException
import app.medal.MedalLevelCallback

class HttpErrorCallback(handler: MedalLevelCallback) : Function1<CustomHttpException, Unit> {
    @JvmField
    val handler = handler

    override fun invoke(exception: CustomHttpException) {
         handler.invoke(exception)
    }


}
