/*
 * Turns an observable SMS request into two handlers: each emitted SMSResult goes to resultCallback
 * and an error goes to errorCallback, while completion does nothing.
 */
package app.verify

import app.observer.BaseObserver
import club.dratenia.mgvoice.m_login.SignupSmsErrorHandler
import club.dratenia.mgvoice.m_login.SignupSmsResendHandler
import club.dratenia.mgvoice.m_login.model.SMSResult

class SmsResultCallback(
    private val resultCallback: SignupSmsResendHandler,
    private val errorCallback: SignupSmsErrorHandler
) : BaseObserver<SMSResult>() {
    override fun onError(e: Throwable) {
        errorCallback(e)
    }

    override fun onNext(smsResult: SMSResult) {
        resultCallback(smsResult)
    }

    override fun onComplete() {
    }
}
