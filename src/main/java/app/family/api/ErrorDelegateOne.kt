/*
 * Lets a FamilyHomeErrorHandler be used as a (CustomHttpException) -> Unit function by forwarding
 * each exception unchanged.
 */
package app.family.api

import club.dratenia.mgvoice.common.net.CustomHttpException
import family.home.ui.FamilyHomeErrorHandler

class ErrorDelegateOne(val handler: FamilyHomeErrorHandler): (CustomHttpException) -> Unit {
    override fun invoke(it: CustomHttpException) {
        handler.invoke(it)
    }
}
