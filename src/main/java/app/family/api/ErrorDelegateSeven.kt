/*
 * Adapts a CreateFamilyErrorHandler to the (CustomHttpException) -> Unit function type, handing
 * each exception straight to it.
 */
package app.family.api

import app.family3.CreateFamilyErrorHandler
import club.dratenia.mgvoice.common.net.CustomHttpException

class ErrorDelegateSeven(
        val handler: CreateFamilyErrorHandler
) : (CustomHttpException) -> Unit {
    override fun invoke(it: CustomHttpException) {
        handler.invoke(it)
    }
}
