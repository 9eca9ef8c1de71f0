/*
 * Delivers the result of a social login screen to a ResultCallback held in the inherited data
 * field. bindActivity does nothing. onActivityResult turns the returned Intent into a User through
 * SocialLoginHelper and reports success, or reports cancel for any other result.
 */
package app.login;

import android.app.Activity;
import android.content.Intent;

import app.common.fragment.ResultCallback;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.m_login.BaseRequestCallback;
import club.dratenia.mgvoice.m_login.SocialLoginHelper;

@Deprecated
public final class LoginResultHandler extends BaseRequestCallback {
    public LoginResultHandler(Object o, int i) {
        super(o, i);
    }

    @Override
    public final void bindActivity(Activity activity) {
    }

    /**
     * The data field must hold a ResultCallback or null, or the cast throws. Success needs both
     * result code -1 (RESULT_OK) and request code 1001. Any other pair, such as result OK with
     * request 1002, calls onCancel. A null callback makes either branch do nothing.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        ResultCallback callback = (ResultCallback) this.data;
        if (i2 != -1 || i != 1001) {
            if (callback != null) {
                callback.onCancel();
                return;
            }
            return;
        }
        User user = SocialLoginHelper.getUserFromIntent(intent);
        if (callback != null) {
            callback.onSuccess(user);
        }
    }
}
