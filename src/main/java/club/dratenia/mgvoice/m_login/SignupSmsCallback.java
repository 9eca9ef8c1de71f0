/*
 * Acts as the SMS view's resend-click listener on behalf of a SignupActivity, keeping only the
 * reference given at construction.
 */
package club.dratenia.mgvoice.m_login;

import club.dratenia.mgvoice.m_login.internal.phone.SMSView;

public final class SignupSmsCallback implements SMSView.ResendClickListener {
    public final SignupActivity activity;

    public SignupSmsCallback(SignupActivity signupActivity) {
        this.activity = signupActivity;
    }
}
