/*
 * Resets the signup SMS code step. It clears the entered code, shows the keyboard on the code
 * view's first child, which must be an EditText, and restarts the resend countdown.
 */
package club.dratenia.mgvoice.m_login;

import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SignupClearCodeAction implements Function0 {
    public final SignupActivity activity;

    @Override
    public final Object invoke() {
        SignupActivity signupActivity = this.activity;
        signupActivity.smsView.codeView.setEmpty();
        KeyboardUtils.showSoftInput((EditText) signupActivity.smsView.codeView.getChildAt(0));
        signupActivity.smsView.startCountdown();
        return Unit.INSTANCE;
    }

    public SignupClearCodeAction(SignupActivity signupActivity) {
        this.activity = signupActivity;
    }
}
