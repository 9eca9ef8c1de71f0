/*
 * Runs a two-step phone signup screen. In step 1 the user enters an SMS code in SMSView; in step 2
 * the user sets a password. onVerifyResult(0) moves the screen to step 2, and a back press returns
 * it to step 1. The launching intent supplies the SMSRequest, the phone text, a bind type and a
 * verify flag. When verify is set, startVerification runs a bio check or VerifyTracker before the
 * code arrives. submitRegistration sends the code and password as a register or bind call and
 * hands the returned user back as the activity result.
 */
package club.dratenia.mgvoice.m_login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import account.api.NetworkHelper
import app.common.ActivityConfig
import app.common.BaseToolbarActivity
import app.common.IntentHandler
import app.chat.helper.ErrorLogger
import app.common.MapUtils
import app.common.resource.ResourceHelper
import com.blankj.utilcode.util.KeyboardUtils
import app.net.ApiHostProvider
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import app.verify.AddViewRunnable
import app.verify.VerifyCancelCallback
import app.verify.VerifyFailCallback
import app.verify.VerifySuccessCallback
import app.verify.VerifyTracker
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.AppContentHolder
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_login.internal.phone.SMSView
import club.dratenia.mgvoice.m_login.model.LoginResultResponse
import club.dratenia.mgvoice.m_login.model.SMSRegisterRequest
import club.dratenia.mgvoice.m_login.model.SMSRequest
import club.dratenia.mgvoice.m_login.verification.BioVerificationCallbacks
import club.dratenia.mgvoice.m_login.widget.PasswordView
import club.dratenia.mgvoice.m_login.widget.TipsCntainerView
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 * Open so subtypes can replace signupTitle and submitRegistration; onResume checks for
 * FindPasswordActivity to pick its page name.
 */
open class SignupActivity : BaseToolbarActivity(), ActivityConfig, IntentHandler {

    /**
     * Assigned in initViews2 only after the request check passes, so onDestroy must test
     * isInitialized before touching it.
     */
    lateinit var smsView: SMSView

    lateinit var doneButton: TextView

    lateinit var passwordContainer: View

    lateinit var passwordTips: TextView

    lateinit var tipsContainer: TipsCntainerView

    lateinit var passwordView: PasswordView

    /**
     * Required: initViews2 finishes the screen when it is absent, and later code reads it with !!.
     */
    @JvmField
    var request: SMSRequest? = null
    /**
     * Taken from the "full_phone" extra, or built from the request's nationcode and tel when that
     * extra is empty.
     */
    @JvmField
    var fullPhone: String? = null
    /**
     * Holds one %s that is filled with step, so step 2 gives the signup text followed by "(2/2)".
     */
    @JvmField
    var titleFormat: String? = null

    @JvmField
    var presenter: VerifyTracker? = null

    /**
     * 1 means code entry and 2 means password entry; the toolbar title and onBackPressed both read
     * it.
     */
    @JvmField
    var step = 1
    @JvmField
    var verify = false
    /**
     * Reset to false on each switch between the two steps.
     */
    @JvmField
    var waitingForInput = false
    /**
     * Read from the "is_for_bind" extra; any of five bind values puts the screen in a plain
     * verification-code mode.
     */
    @JvmField
    var bindType: String? = ""

    /**
     * Subtypes may return another format, but it must keep exactly one %s because step is
     * formatted into it.
     */
    open val signupTitle: String
        get() = StringBuilder(getString(R.string.signup)).append("(%s/2)").toString()

    final override fun getLayoutId2(): Int {
        return R.layout.m_login_signup_activity
    }

    @SuppressLint("CheckResult")
    final override fun initViews2() {
        fullPhone = intent.getStringExtra("full_phone")
        request = intent.getParcelableExtra("request")
        bindType = intent.getStringExtra("is_for_bind")
        verify = intent.getBooleanExtra("verify", false)
        // Returning here leaves every view field unassigned, which is why onDestroy guards
        // smsView.
        if (request == null) {
            finish()
            return
        }
        // The phone text shown in SMSView falls back to the formatted nation code plus tel.
        if (TextUtils.isEmpty(fullPhone)) {
            fullPhone = LoginValidator.formatPhone(
                LoginValidator.formatPhoneNumber(request!!.nationcode),
                request!!.tel
            )
        }
        titleFormat = signupTitle
        setupToolbar(String.format(titleFormat!!, step), -1)
        smsView = findViewById(R.id.smsView)
        doneButton = findViewById(R.id.done)
        passwordContainer = findViewById(R.id.set_password_container)
        passwordView = findViewById(R.id.passwordView)
        passwordTips = findViewById(R.id.passwordTips)
        tipsContainer = findViewById(R.id.tips_container_id)
        // The password view is hidden in step 1, so its keyboard stays down until onVerifyResult
        // turns auto-focus back on.
        passwordView.setAutoFocusShowIme(false)
        val problemText = findViewById<View>(R.id.problem_text_id)
        problemText.setOnClickListener(SignupFeedbackClickListener(this))
        // The figures 6 and 24 are only display text; the actual check is
        // LoginValidator.isValidPassword in submitRegistration.
        passwordTips.text = resources.getString(
            R.string.m_login_set_password_tip,
            6.toString(),
            24.toString()
        )
        smsView.setFullPhone(fullPhone)
        smsView.nationCode = request!!.nationcode
        smsView.tel = request!!.tel
        smsView.setOnCodeFinishListener(VerifyCodeListener(this))
        smsView.setOnResendClickListener(SignupSmsCallback(this))
        passwordView.setTextWatcher(PasswordTextWatcher(this))
        doneButton.setOnClickListener(SignupSubmitClickListener(this))
        // The tracker is kept in presenter because startVerification reads it with !!.
        val verifyPresenter = VerifyTracker(this)
        presenter = verifyPresenter
        // Without the verify flag, verification is skipped: the state is set to 1 and the resend
        // countdown starts at once.
        if (verify) {
            startVerification()
        } else {
            verifyPresenter.verifyState = 1
            smsView.startCountdown()
        }
        // Bind flows hide the problem link and the other-login view, relabel the button, and
        // replace the signup title with the verification-code title.
        if ("bind_phone" == bindType ||
            "change_phone_unbind" == bindType ||
            "change_phone_bind" == bindType ||
            "unbind_third_account" == bindType ||
            "change_password" == bindType
        ) {
            problemText.visibility = View.GONE
            doneButton.text = ResourceHelper.getString2(R.string.done)
            setTitleRes(R.string.verification_code)
            val view = smsView.otherLoginView
            view?.visibility = View.GONE
        }
    }

    /**
     * A nonzero result keeps the user in step 1: it shows the wrong-code text, clears the typed
     * code and shakes the input. A zero result switches to the password step and reports that page
     * to analytics.
     */
    fun onVerifyResult(ret: Int) {
        if (ret != 0) {
            val view = smsView
            val errorTip = view.wrongView
            if (errorTip != null) {
                errorTip.visibility = View.VISIBLE
                view.wrongView.setText(R.string.m_login_sms_wrong_code)
            }
            val codeView = view.codeView
            codeView?.setEmpty()
            val animation = AnimationUtils.loadAnimation(view.context, R.anim.shake)
            view.codeView.startAnimation(animation)
            return
        }
        step = 2
        smsView.visibility = View.GONE
        passwordView.setAutoFocusShowIme(true)
        passwordContainer.visibility = View.VISIBLE
        passwordView.input.isCursorVisible = true
        setupToolbar(String.format(titleFormat!!, step), -1)
        waitingForInput = false
        FirebaseAnalytics.getInstance(applicationContext)
            .setCurrentScreen(this, "registerInputPasswordPage", null)
        SalamStatManager.getInstance().statEvent(
            "torririx_pageShow",
            MapUtils.createMap("torririx_pageName_var", "registerInputPasswordPage")
        )
    }

    /**
     * Forwards the result to the social login provider that is currently set; nothing is forwarded
     * when none is set.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val loginCallback = SocialLoginHelper.SingletonHolder.INSTANCE.currentProvider
            ?: return

        loginCallback.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * In step 2 a back press only returns to code entry, restores the title and shows the tips
     * again; only in step 1 does it close the screen.
     */
    final override fun onBackPressed() {
        if (step == 2) {
            step = 1
            smsView.visibility = View.VISIBLE
            passwordContainer.visibility = View.GONE
            setupToolbar(String.format(titleFormat!!, step), -1)
            waitingForInput = false
            FirebaseAnalytics.getInstance(applicationContext)
                .setCurrentScreen(this, "registerInputCodePage", null)
            SalamStatManager.getInstance().statEvent(
                "torririx_pageShow",
                MapUtils.createMap("torririx_pageName_var", "registerInputCodePage")
            )
            tipsContainer.requestShow()
            return
        }
        super.onBackPressed()
    }

    /**
     * Stops a running countdown and puts SMSView's duration, error text and resend label back to
     * their defaults.
     */
    final override fun onDestroy() {
        if (::smsView.isInitialized) {
            val view = smsView
            if (view.counting) {
                view.counting = false
                view.countDownTimer.cancel()
            }
            view.setStartDuration(view.defaultDuration)
            view.wrongView.visibility = View.INVISIBLE
            view.resendView.setText(R.string.m_login_sms_resend)
            view.resendView.setTextColor(view.resources.getColor(R.color.textColor_5))
        }
        super.onDestroy()
    }

    /**
     * Reports the code-entry page on each resume; subtypes of FindPasswordActivity use the login
     * page name instead.
     */
    final override fun onResume() {
        super.onResume()
        FirebaseAnalytics.getInstance(applicationContext)
            .setCurrentScreen(this, "registerInputCodePage", null)
        if (this is FindPasswordActivity) {
            SalamStatManager.getInstance()
                .statEvent("torririx_pageShow", hashMapOf<String, Any>(
                    "torririx_pageName_var" to "loginInputCodePage"
                ))
        } else {
            SalamStatManager.getInstance()
                .statEvent("torririx_pageShow", hashMapOf<String, Any>(
                    "torririx_pageName_var" to "registerInputCodePage"
                ))
        }
    }

    /**
     * An invalid password returns with no request and no message. Bind flows skip the click
     * statistic.
     */
    @SuppressLint("CheckResult")
    open fun submitRegistration(smsCode: String, password: String) {
        if (!LoginValidator.isValidPassword(password)) {
            return
        }
        if ("bind_phone" != bindType &&
            "change_phone_unbind" != bindType &&
            "change_phone_bind" != bindType &&
            "unbind_third_account" != bindType &&
            "change_password" != bindType
        ) {
            SalamStatManager.getInstance().statEvent(
                "torririx_loginRegisterStep",
                hashMapOf(
                    "torririx_pageName_var" to "registerInputPasswordPage",
                    "torririx_operateType_var" to "clickCompleteBt"
                )
            )
        }
        // The default is registerBySms; only "bind_phone" marks the request "bound" and calls
        // bindSms instead, while the other bind types keep the register call.
        val registerRequest = SMSRegisterRequest.from(request, smsCode, password)
        var loginApi = NetworkHelper.getChatService().registerBySms(registerRequest)
        if ("bind_phone" == bindType) {
            registerRequest.sms_type = "bound"
            loginApi = NetworkHelper.getLoginService().bindSms(registerRequest)
        }

        // Runs on the io thread and delivers on the main thread; AutoDispose ends the subscription
        // with the activity lifecycle, so no callback reaches a destroyed screen.
        loginApi
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(object : DisposableObserver<LoginResultResponse>() {
                override fun onComplete() {}

                // The user center is refreshed only when the returned id equals the signed-in id.
                // The token is then copied onto the user before that user is returned as the
                // RESULT_OK extra "user".
                override fun onNext(result: LoginResultResponse) {
                    if (!AccountActivity.AccountUtil.isBindAction(this@SignupActivity.bindType))
                        SalamStatManager.getInstance().statEvent(
                            "torririx_registerSuccess",
                            MapUtils.createMap("torririx_registerChannel_var", "Phone")
                        )
                    val user = result.user
                    val id = user.id
                    if (id != null && id == UserCenterManager.getId()) {
                        UserCenterManager.update(user)
                    }
                    result.user.token = result.token
                    val intent = Intent()
                    intent.putExtra("user", result.user)
                    setResult(RESULT_OK, intent)
                    finish()
                }

                // On failure the screen stays open and only the error message is toasted.
                override fun onError(e: Throwable) {
                    logging.Logger.toast(e.message)
                }
            })
    }

    /**
     * Needs presenter and request to be set, so it must run after initViews2 has assigned them.
     */
    fun startVerification() {
        val presenter = this.presenter!!
        val request = this.request!!
        val onVerifyFailed = SignupClearCodeAction(this)
        val onClosed = SignupFinishOrOvoListAction(this, 0)
        val onError = ErrorLogger(1)
        val onSmsSent = SignupSmsResendHandler(this)
        val onSmsError = SignupSmsErrorHandler()
        // This branch raises verifyState, hides the keyboard, resets the verifier and attaches the
        // pass, fail and cancel callbacks. It removes any pending show runnable before posting it,
        // so only one is queued, and then loads the verify page.
        if (AppContentHolder.bioAuth) {
            // The bio check runs in a web page on top of the decor view
            presenter.verifyState++
            val verifier = presenter.bioVerifier
            val onPassed = VerifySuccessCallback(request, presenter, onSmsSent, onSmsError, onVerifyFailed)
            val onCancel = VerifyCancelCallback(onClosed, presenter, request)
            val onFail = VerifyFailCallback(onError, presenter, request)
            val showRunnable = AddViewRunnable(verifier)
            val host = verifier.activity
            // If the decor view is not a ViewGroup, the check is abandoned and no SMS is
            // requested.
            val root = host.window.decorView as? ViewGroup ?: return
            KeyboardUtils.hideSoftInput(root)
            verifier.reset()
            verifier.verificationView
                .setVerificationListener(BioVerificationCallbacks(onPassed, verifier, onFail, onCancel))
            root.removeCallbacks(showRunnable)
            root.post(showRunnable)
            val verifyUrl = ApiHostProvider.buildUrl("/ali_verify/index")
            verifier.verificationView.webView.loadUrl(verifyUrl)
            return
        }
        // Without bio auth, the tracker starts directly with the SMS sent and SMS error handlers.
        presenter.start(request, onSmsSent, onSmsError)
    }

    companion object {
        @JvmField
        val DEFAULT_CODE = 0

        /**
         * Always sets verify to true. A code above DEFAULT_CODE (0) starts the screen for a
         * result, so the caller receives the user; 0 or below starts it plainly.
         */
        @JvmStatic
        fun start(activity: Activity, request: SMSRequest?, fullPhone: String?, code: Int, bindType: String?) {
            val intent = Intent(activity, SignupActivity::class.java)
            intent.putExtra("full_phone", fullPhone)
            intent.putExtra("verify", true)
            intent.putExtra("request", request)
            intent.putExtra("is_for_bind", bindType)
            if (code > DEFAULT_CODE) {
                activity.startActivityForResult(intent, code)
            } else {
                activity.startActivity(intent)
            }
        }
    }

}
