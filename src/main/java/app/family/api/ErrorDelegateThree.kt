/*
 * Lets a GiftBoxCallback serve as a (CustomHttpException) -> Unit function by passing every
 * exception straight to it.
 */
package app.family.api

import app.gift5.GiftBoxCallback
import club.dratenia.mgvoice.common.net.CustomHttpException

class ErrorDelegateThree(
        val handler: GiftBoxCallback
) : (CustomHttpException) -> Unit {
    override fun invoke(it: CustomHttpException) {
        handler.invoke(it)
    }
}
