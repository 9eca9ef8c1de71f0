/*
 * Opens the feedback page from signup with user id "0". It passes the nation code and phone number
 * held in the activity's request, read at click time rather than when the listener is built.
 */
package club.dratenia.mgvoice.m_login;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;

import com.alibaba.android.arouter.launcher.ARouter;

public final class SignupFeedbackClickListener implements View.OnClickListener {
    public final SignupActivity activity;

    public SignupFeedbackClickListener(SignupActivity signupActivity) {
        this.activity = signupActivity;
    }

    @Override
    public final void onClick(View view) {
        ARouter.getInstance().getClass();
        Postcard withString = ARouter.getInstance().build("/me/feedback").withString("feedbackUserId", "0");
        SignupActivity signupActivity = this.activity;
        withString.withString("nationcode", signupActivity.request.nationcode).withString("tel", signupActivity.request.tel).navigation();
    }
}
