/*
 * Adapts a MemberInfoErrorHandler to the (CustomHttpException) -> Unit function type, forwarding
 * each exception unchanged.
 */
package app.family.api

import club.dratenia.mgvoice.common.net.CustomHttpException
import family.members.MemberInfoErrorHandler

class ErrorDelegateTwo(val handler: MemberInfoErrorHandler) : (CustomHttpException) -> Unit {
    override fun invoke(it: CustomHttpException) {
        handler.invoke(it)
    }
}
