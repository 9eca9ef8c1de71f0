/*
 * Implements ImageCallback with handlers that do nothing, and adds getErrorMessage to turn a
 * BillingResult into text for display.
 */
package app.store.dialogs

import app.common.resource.ResourceHelper
import app.imageload.ImageCallback
import club.dratenia.mgvoice.R
import com.android.billingclient.api.BillingResult

class BillingCallbackAdapter : ImageCallback {
    override fun onSuccess() {}

    override fun onFailure(e: Throwable) {}

    companion object {

        fun getErrorMessage(result: BillingResult): String {
            // A null debugMessage makes the test null != false, so a null message and an empty one
            // both fall back to the unknown-error string.
            return if (result.debugMessage?.isEmpty() != false) ResourceHelper.getStr(R.string.server_error_unknow)
            else result.debugMessage
        }
    }
}
