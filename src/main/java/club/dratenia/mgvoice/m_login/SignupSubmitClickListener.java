/*
 * Submits signup on click. It reads the SMS code and the password text at the moment of the click
 * and hands both to submitRegistration.
 */
package club.dratenia.mgvoice.m_login;

import android.view.View;

public final class SignupSubmitClickListener implements View.OnClickListener {
    public final SignupActivity activity;

    public SignupSubmitClickListener(SignupActivity signupActivity) {
        this.activity = signupActivity;
    }

    @Override
    public final void onClick(View view) {
        SignupActivity signupActivity = this.activity;
        signupActivity.submitRegistration(signupActivity.smsView.getCode(), signupActivity.passwordView.getText());
    }
}
