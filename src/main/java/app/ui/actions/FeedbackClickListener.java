/*
 * Opens the feedback route through ARouter when clicked.
 */
package app.ui.actions;

import android.view.View;

import club.dratenia.mgvoice.m_login.internal.phone.SMSView;

import com.alibaba.android.arouter.launcher.ARouter;

public final class FeedbackClickListener implements View.OnClickListener {
    /**
     * The nation code and number are read at click time, so the latest values on the view are
     * sent.
     */
    public final SMSView smsView;

    public FeedbackClickListener(SMSView smsView) {
        this.smsView = smsView;
    }

    @Override
    public final void onClick(View v) {
        ARouter.getInstance().getClass();
        // feedbackUserId is always "0". The page's nation code and number go with it.
        ARouter.getInstance().build("/me/feedback").withString("feedbackUserId", "0").withString("nationcode", smsView.nationCode).withString("tel", smsView.tel).navigation();
    }

}
