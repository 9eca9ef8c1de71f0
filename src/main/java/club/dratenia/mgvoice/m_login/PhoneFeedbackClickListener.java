package club.dratenia.mgvoice.m_login;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The password page's "problem" text: opens feedback with user id "0" and the number being logged in.
 */
public final class PhoneFeedbackClickListener implements View.OnClickListener {
    public final PhoneLoginActivity activity;

    public PhoneFeedbackClickListener(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ARouter.getInstance().build("/me/feedback").withString("feedbackUserId", "0")
                .withString("nationcode", this.activity.nationCode)
                .withString("tel", this.activity.telephone).navigation();
    }
}
