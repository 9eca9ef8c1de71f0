/*
 * Adapts a FamilyActionCallback to the (CustomHttpException) -> Unit function type by passing each
 * exception on unchanged.
 */
package app.family.api

import club.dratenia.mgvoice.common.net.CustomHttpException
import family.setting.jobs.FamilyActionCallback

class ErrorDelegateFive(
        val handler: FamilyActionCallback
) : (CustomHttpException) -> Unit {
    override fun invoke(it: CustomHttpException) {
        handler.invoke(it)
    }
}
