/*
 * Shared click listener whose bindingType selects the action on target. Type 0 resends the SMS
 * code, type 1 clears a password field, and every other value dismisses the privacy-status dialog.
 * target is cast in each branch, so it must match its type.
 */
package app.ui.actions;

import android.view.View;

import club.dratenia.mgvoice.m_login.AccountActivity;
import club.dratenia.mgvoice.m_login.SignupActivity;
import club.dratenia.mgvoice.m_login.SignupSmsCallback;
import club.dratenia.mgvoice.m_login.internal.phone.SMSView;
import club.dratenia.mgvoice.m_login.model.SMSRequest;
import club.dratenia.mgvoice.m_login.widget.PasswordView;
import club.dratenia.mgvoice.m_userhome.setting.SetPrivacyStatusDialog;

public final class ViewClickHandler implements View.OnClickListener {
    public final int bindingType;
    public final Object target;

    public ViewClickHandler(Object target, int bindingType) {
        this.bindingType = bindingType;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        int type = bindingType;
        Object target = this.target;
        switch (type) {
            case 0:
                SMSView smsView = (SMSView) target;
                // The error view is hidden first, so it clears even when no resend listener is
                // set.
                smsView.wrongView.setVisibility(View.INVISIBLE);
                SMSView.ResendClickListener resendClickListener = smsView.resendClickListener;
                if (resendClickListener != null) {
                    // The listener is assumed to be a SignupSmsCallback. Any other implementation
                    // of ResendClickListener throws ClassCastException here.
                    SignupActivity activity = ((SignupSmsCallback) resendClickListener).activity;
                    SMSRequest smsRequest = activity.request;
                    String scene = activity.bindType;
                    // Only bind scenes rewrite sms_type, recomputed from the bind type and the
                    // current value. Other scenes resend with the existing sms_type.
                    if (AccountActivity.AccountUtil.isBindAction(scene)) {
                        smsRequest.sms_type = AccountActivity.AccountUtil.resolveStatus(activity.bindType, smsRequest.sms_type);
                    }
                    // The request is changed in place before verification starts, so the new
                    // sms_type is the one that gets sent.
                    activity.startVerification();
                    return;
                }
                return;
            case 1:
                ((PasswordView) target).input.setText("");
                return;
            default:
                ((SetPrivacyStatusDialog) target).dismiss();
                return;
        }
    }
}
