package club.dratenia.mgvoice.m_login;

import android.view.View;

import club.dratenia.mgvoice.m_login.model.SMSRequest;

/**
 * The password page's "forgot" button (kind 0): opens the SMS reset page for the number being
 * logged in; its OK result (request 1) returns here.
 */
public final class PasswordFieldClickListener implements View.OnClickListener {
    public final PhoneLoginActivity activity;
    public final int kind;

    public PasswordFieldClickListener(PhoneLoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        PhoneLoginActivity activity = this.activity;
        String shortCode = activity.shortForCode != null ? activity.shortForCode : "";
        SMSRequest request = new SMSRequest(activity.nationCode, activity.telephone, "reset_password", shortCode);
        FindPasswordActivity.start(activity, request,
                LoginValidator.formatPhone(activity.nationCode, activity.telephone), "");
    }
}
