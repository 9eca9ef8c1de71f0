/*
 * Sends a completed SMS code from a SignupActivity to the server. In change_phone_bind mode the
 * code goes to the phone-change call, handled by ChangePhoneCallback. Otherwise it goes to SMS
 * verification, handled by VerifyCodeCallback. Both requests are built from the activity's
 * request, run on an IO thread, deliver results on the main thread and are disposed with the
 * activity's lifecycle. onTextChange shares the waitingForInput flag with PasswordTextWatcher, so
 * on one screen whichever sees input first makes the only log entry.
 */
package club.dratenia.mgvoice.m_login;

import android.text.TextUtils;
import android.view.View;

import account.api.NetworkHelper;

import club.dratenia.mgvoice.core.stat.api.SalamStatManager;
import club.dratenia.mgvoice.m_login.model.ChangeSMSRequest;
import club.dratenia.mgvoice.m_login.model.SMSVerifyRequest;

import com.jyn.vcview.VerificationCodeView;

import java.util.HashMap;

import upload.MimeMaps;

/**
 * Listens to the code-entry view. onComplete() submits the entered code and onTextChange() logs the first input once
 * per screen.
 */
public final class VerifyCodeListener implements VerificationCodeView.OnCodeFinishListener {
    public final SignupActivity activity;

    public VerifyCodeListener(SignupActivity signupActivity) {
        this.activity = signupActivity;
    }

    @Override
    public final void onComplete(View verificationCodeView, String str) {
        SignupActivity signupActivity = this.activity;
        if ("change_phone_bind".equals(signupActivity.bindType)) {
            // The entered code is combined with the activity's stored request to build the change
            // request.
            ChangeSMSRequest changeRequest = ChangeSMSRequest.from(signupActivity.request, str);
            // For bind actions, sms_type is replaced by the value resolveStatus derives from
            // bindType and the current type.
            if (AccountActivity.AccountUtil.isBindAction(signupActivity.bindType)) {
                changeRequest.sms_type = AccountActivity.AccountUtil.resolveStatus(signupActivity.bindType, changeRequest.sms_type);
            }
            NetworkHelper.INSTANCE.getLoginService().changeSms(changeRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).unsubscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(signupActivity))).subscribe(new ChangePhoneCallback(signupActivity));
            return;
        }
        SMSVerifyRequest verifyRequest = SMSVerifyRequest.from(signupActivity.request, str);
        if (AccountActivity.AccountUtil.isBindAction(signupActivity.bindType)) {
            verifyRequest.sms_type = AccountActivity.AccountUtil.resolveStatus(signupActivity.bindType, verifyRequest.sms_type);
        }
        // Verification is sent only when the code fills every box. For example, a 6-box view needs
        // exactly 6 characters; anything shorter sends nothing.
        if (TextUtils.isEmpty(str) || str.length() != signupActivity.smsView.getTotalNumberCount()) {
            return;
        }
        NetworkHelper.INSTANCE.getChatService().verifySmsCode(verifyRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).unsubscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(signupActivity))).subscribe(new VerifyCodeCallback(signupActivity, str));
    }

    @Override
    public final void onTextChange(View verificationCodeView, String str) {
        SignupActivity signupActivity = this.activity;
        // Empty text, such as after deleting the code, does not count as first input.
        if (TextUtils.isEmpty(str) || signupActivity.waitingForInput) {
            return;
        }
        signupActivity.waitingForInput = true;
        // The password-recovery screen logs its own step and skips the register and bind logging.
        if (signupActivity instanceof FindPasswordActivity) {
            ConnectAccountStats.trackConnectAccountStep("forgetInputCode");
            return;
        }
        // Exactly one of this check and the next holds for any bindType.
        if (!AccountActivity.AccountUtil.isBindAction(signupActivity.bindType)) {
            HashMap createMap = MimeMaps.hashMapOf("torririx_pageName_var", "registerInputCodePage", "torririx_operateType_var", "inputCode");
            SalamStatManager.getInstance().statEvent("torririx_loginRegisterStep", createMap);
        }
        if (AccountActivity.AccountUtil.isBindAction(signupActivity.bindType)) {
            ConnectAccountStats.trackConnectAccountStep("inputCode");
        }
    }
}
