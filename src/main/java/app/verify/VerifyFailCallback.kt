/*
 * Reports a failed verification to VerifyTracker, passing the bridge result's "reason" argument as
 * text. The reason is null when the result, its args or the key is absent, and the result is
 * flagged as a retry when attempts exceed one.
 */
package app.verify

import app.chat.helper.ErrorLogger
import club.dratenia.mgvoice.common.jsbridge.JsCallNativeBean
import club.dratenia.mgvoice.m_login.model.SMSRequest

class VerifyFailCallback(
    errorCallback: ErrorLogger?,
    private val tracker: VerifyTracker,
    private val smsRequest: SMSRequest
) : Function1<JsCallNativeBean?, Unit> {

    override fun invoke(result: JsCallNativeBean?) {
        val reason = result?.args?.get("reason")
        if (reason != null) {
            reason.toString()
        }
        VerifyTracker.report(
            smsRequest.statSource(),
            tracker.attempts > 1,
            VerifyTracker.Result.FAIL,
            reason?.toString()
        )
    }
}
