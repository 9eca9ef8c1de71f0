package app.ui.actions;

import android.view.View;

import club.dratenia.mgvoice.m_login.internal.phone.SMSView;

import app.router.ArouterNavigator;

public final class FeedbackClickListener implements View.OnClickListener {
    public final SMSView smsView;

    public FeedbackClickListener(SMSView smsView) {
        this.smsView = smsView;
    }

    @Override
    public final void onClick(View v) {
        ArouterNavigator.getInstance().getClass();
        // feedbackUserId is always "0". phoneHint is sent as nationcode and codeHint as tel.
        ArouterNavigator.build("/me/feedback").withString("feedbackUserId", "0").withString("nationcode", smsView.phoneHint).withString("tel", smsView.codeHint).navigation();
    }

}
