/*
 * Watches the password field on a SignupActivity. It enables the done button once the password is
 * long enough, and logs a step for the first non-empty input on the screen.
 */
package club.dratenia.mgvoice.m_login;

import android.text.Editable;
import android.text.TextWatcher;

import club.dratenia.mgvoice.core.stat.api.SalamStatManager;

import java.util.HashMap;

import upload.MimeMaps;

public final class PasswordTextWatcher implements TextWatcher {
    public final SignupActivity activity;

    public PasswordTextWatcher(SignupActivity signupActivity) {
        this.activity = signupActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int length = editable.length();
        SignupActivity signupActivity = this.activity;
        // For example, 5 characters keep the button disabled and 6 enable it.
        if (length < 6) {
            signupActivity.doneButton.setEnabled(false);
        } else {
            signupActivity.doneButton.setEnabled(true);
        }
        // waitingForInput is shared with VerifyCodeListener on the same activity, so only the
        // first input seen by either one is logged.
        if (length <= 0 || signupActivity.waitingForInput) {
            return;
        }
        signupActivity.waitingForInput = true;
        // The password-recovery screen logs its own step and skips the register and bind logging.
        if (signupActivity instanceof FindPasswordActivity) {
            ConnectAccountStats.trackConnectAccountStep("forgetInputNewPass");
            return;
        }
        // Exactly one of the next two checks holds: non-bind flows log a register step, and bind
        // flows log a connect-account step.
        if (!AccountActivity.AccountUtil.isBindAction(signupActivity.bindType)) {
            HashMap createMap = MimeMaps.hashMapOf("torririx_pageName_var", "registerInputPasswordPage", "torririx_operateType_var", "inputPassword");
            SalamStatManager.getInstance().statEvent("torririx_loginRegisterStep", createMap);
        }
        if (AccountActivity.AccountUtil.isBindAction(signupActivity.bindType)) {
            ConnectAccountStats.trackConnectAccountStep("inputPassword");
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
