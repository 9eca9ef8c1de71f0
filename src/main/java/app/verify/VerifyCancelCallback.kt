/*
 * Runs the cancel action first and then reports a CANCEL result to VerifyTracker with the
 * request's stat source, marking it a retry when the tracker counted more than one attempt.
 */
package app.verify

import club.dratenia.mgvoice.m_login.SignupFinishOrOvoListAction
import club.dratenia.mgvoice.m_login.model.SMSRequest

class VerifyCancelCallback(
    private val cancelCallback: SignupFinishOrOvoListAction,
    private val tracker: VerifyTracker,
    private val smsRequest: SMSRequest
) : Function0<Unit> {
    override fun invoke() {
        cancelCallback()
        VerifyTracker.report(
            smsRequest.statSource(),
            tracker.attempts > 1,
            VerifyTracker.Result.CANCEL,
            null
        )
    }
}
