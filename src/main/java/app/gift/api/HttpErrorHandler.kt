/*
 * Error callback that takes a CustomHttpException and ignores it, returning Unit.
 */
package app.gift.api

import club.dratenia.mgvoice.common.net.CustomHttpException

val HttpErrorHandler =  { it: CustomHttpException ->
    Unit
}
