/*
 * An Rx Action that, when run, removes its call context from the billing manager's pending
 * callbacks.
 */
package app.billing2

import app.billing3.BillingManager
import io.reactivex.functions.Action

class CallContextRemover(private val callContext: Any): Action {

    override fun run() {
            BillingManager.getInstance().pendingCallbacks.remove(callContext)
    }
}
