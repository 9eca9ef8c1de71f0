package app.verify

import account.api.NetworkHelper
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_login.SignupActivity
import club.dratenia.mgvoice.m_login.SignupSmsErrorHandler
import club.dratenia.mgvoice.m_login.SignupSmsResendHandler
import club.dratenia.mgvoice.m_login.model.SMSRequest
import club.dratenia.mgvoice.m_login.verification.BioVerificationHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The SMS code requests of the sign-up page and the web check that may come first: verifyState
 * counts the checks shown, attempts the codes asked for, and report sends each check's outcome.
 */
class VerifyTracker(val activity: SignupActivity) {
    @JvmField
    var verifyState = 0
    @JvmField
    var attempts = 0

    val bioVerifier by lazy { BioVerificationHolder(activity) }

    // Asks the server to send the code; SmsResultCallback hands the result or the error on.
    fun start(request: SMSRequest, onSent: SignupSmsResendHandler, onError: SignupSmsErrorHandler) {
        attempts++
        NetworkHelper.getChatService().sendSmsCode(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SmsResultCallback(onSent, onError))
    }

    enum class Result(val value: String) { SUCCESS("success"), CANCEL("cancel"), FAIL("fail") }

    companion object {
        // The event name is this project's own choice (none in the tree names the check).
        @JvmStatic
        fun report(source: String, retry: Boolean, result: Result, reason: String?) {
            val params = hashMapOf<String, Any>(
                "torririx_source_var" to source,
                "torririx_retry_var" to retry,
                "torririx_operateResult_var" to result.value
            )
            if (reason != null) params["torririx_reason_var"] = reason
            SalamStatManager.getInstance().statEvent("torririx_smsVerify", params)
        }
    }
}
