package club.dratenia.mgvoice.m_login;

import android.text.TextUtils;

import app.common.fragment.ResultCallback;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.net.exception.BanFeedbackException;
import club.dratenia.mgvoice.m_login.internal.phone.OtherLoginView;
import logging.Logger;

/**
 * The login page's result of every channel: the result code is reported with the channel tapped
 * last, a user logs in and opens the home page, a ban shows the feedback dialog, other errors
 * their message.
 */
public final class LoginResultListener implements ResultCallback<User> {
    public final LoginSelectionActivity activity;

    public LoginResultListener(LoginSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final void onSuccess(User user) {
        LoginSelectionActivity.reportLoginCodeStat(this.activity, 0);
        OtherLoginView.LoginSuccessHelper.onLoginSuccess(user, this.activity.loginChannel, this.activity);
    }

    @Override
    public final void onError(int code, String msg, Throwable throwable) {
        LoginSelectionActivity.reportLoginCodeStat(this.activity, code);
        if (this.activity.isFinishing()) {
            return;
        }
        if (throwable instanceof BanFeedbackException) {
            ((BanFeedbackException) throwable).showFeedbackDialog(this.activity);
        } else if (!TextUtils.isEmpty(msg)) {
            Logger.log(msg);
        }
    }

    @Override
    public final void onCancel() {
    }
}
