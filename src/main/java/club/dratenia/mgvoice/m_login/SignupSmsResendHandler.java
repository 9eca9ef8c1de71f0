/*
 * Runs with an SMSResult, which it casts but does not otherwise use. It clears the activity's
 * waitingForInput flag and, only outside the bind, unbind and password flows, records a
 * resend-code stat event for the registration code page.
 */
package club.dratenia.mgvoice.m_login;

import club.dratenia.mgvoice.core.stat.api.SalamStatManager;
import club.dratenia.mgvoice.m_login.model.SMSResult;

import kotlin.jvm.functions.Function1;

import upload.MimeMaps;

import kotlin.Unit;

import java.util.HashMap;

public final class SignupSmsResendHandler implements Function1 {
    public final SignupActivity activity;

    public SignupSmsResendHandler(SignupActivity signupActivity) {
        this.activity = signupActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        SMSResult sMSResult = (SMSResult) obj;
        SignupActivity signupActivity = this.activity;
        // The flag is cleared before the flow check, so it resets in every flow, including bind
        // and password ones.
        signupActivity.waitingForInput = false;
        String bindType = signupActivity.bindType;
        // Bind, unbind and password flows are not counted as a register step
        if (!"bind_phone".equals(bindType) && !"change_phone_unbind".equals(bindType) && !"change_phone_bind".equals(bindType)
                && !"unbind_third_account".equals(bindType) && !"change_password".equals(bindType)) {
            // A null bindType matches none of the five names, so it is treated as registration and
            // logged. For example, "change_password" skips this event, while null records it.
            HashMap params = MimeMaps.hashMapOf("torririx_pageName_var", "registerInputCodePage", "torririx_operateType_var", "resendCode");
            SalamStatManager.getInstance().statEvent("torririx_loginRegisterStep", params);
        }
        return Unit.INSTANCE;
    }
}
