/*
 * Error function that takes any CustomHttpException and ignores it entirely.
 */
package app.family.api

import club.dratenia.mgvoice.common.net.CustomHttpException

class NoopErrorHandlerTwo: (CustomHttpException) -> Unit {
    override fun invoke(it: CustomHttpException) {
    }
}
