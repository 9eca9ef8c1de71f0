/*
 * Handles a passed verification in four steps. It stores the bridge result in the SMS request,
 * starts the tracker again with the resend and error handlers, clears the entered code, and
 * reports SUCCESS, flagged as a retry when attempts exceed one.
 */
package app.verify

import club.dratenia.mgvoice.common.jsbridge.JsCallNativeBean
import club.dratenia.mgvoice.m_login.SignupClearCodeAction
import club.dratenia.mgvoice.m_login.SignupSmsErrorHandler
import club.dratenia.mgvoice.m_login.SignupSmsResendHandler
import club.dratenia.mgvoice.m_login.model.SMSRequest

class VerifySuccessCallback(
    private val smsRequest: SMSRequest,
    private val tracker: VerifyTracker,
    private val requestSmsCode: SignupSmsResendHandler,
    private val requestSmsError: SignupSmsErrorHandler,
    private val clearVerifyCode: SignupClearCodeAction
) : Function1<JsCallNativeBean?, Unit> {
    override fun invoke(result: JsCallNativeBean?) {
        // The verification result is written first, so the request handed to tracker.start already
        // carries it.
        smsRequest.updateVerify(result)
        tracker.start(smsRequest, requestSmsCode, requestSmsError)
        clearVerifyCode.invoke()
        VerifyTracker.report(
            smsRequest.statSource(),
            tracker.attempts > 1,
            VerifyTracker.Result.SUCCESS,
            null
        )
    }
}
