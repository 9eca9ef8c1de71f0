/*
 * Wraps one handler as a function of Any?, and the constructor chosen fixes its behaviour. The
 * one-argument constructor gives kind 0. The three-argument one gives kind 1 and stores only the
 * handler. In kind 0, a value that isn't a CustomHttpException throws ClassCastException.
 */
package app.room.api

import app.gift.send.CpAnimationResourceFetcher
import club.dratenia.mgvoice.common.net.CustomHttpException

class ErrorCallback : (Any?) -> Unit {
    val kind: Int
    val action: (Any?) -> Unit

    constructor(action: (Any?) -> Unit) {
        kind = 0
        this.action = action
    }

    constructor(fetcher: CpAnimationResourceFetcher, url: String, action: (Any?) -> Unit) {
        kind = 1
        this.action = action
    }

    override fun invoke(value: Any?) {
        when (kind) {
            // kind 0 passes the HTTP error on
            0 -> action.invoke(value as CustomHttpException)
            // kind 1 drops the error and passes null
            else -> action.invoke(null)
        }
    }
}
