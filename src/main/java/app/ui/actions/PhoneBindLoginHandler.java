/*
 * Opens PhoneLoginRegisterActivity for a result and reports the outcome to the ResultCallback held
 * in data. bindActivity starts the screen with request code 666, and onActivityResult matches the
 * same code. A RESULT_OK result turns the returned intent into a User passed to onSuccess;
 * anything else calls onCancel.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.Intent;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.m_login.BaseRequestCallback;
import club.dratenia.mgvoice.m_login.PhoneLoginRegisterActivity;
import club.dratenia.mgvoice.m_login.SocialLoginHelper;

import app.common.fragment.ResultCallback;

public final class PhoneBindLoginHandler extends BaseRequestCallback {
    public PhoneBindLoginHandler(Object target, int requestCode) {
        super(target, requestCode);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data is inherited from BaseRequestCallback and is treated as the ResultCallback here.
        ResultCallback callback = (ResultCallback) this.data;
        // 666 is the request code used for the phone login/bind screen
        if (requestCode == 666 && resultCode == Activity.RESULT_OK) {
            User user = SocialLoginHelper.getUserFromIntent(data);
            // A null callback means the result is dropped silently in both branches.
            if (callback != null) {
                callback.onSuccess(user);
            }
        } else if (callback != null) {
            callback.onCancel();
        }
    }

    @Override
    public final void bindActivity(Activity activity) {
        Activity current = activity;
        // isActive() picks bind mode, which adds the is_for_bind extra. Otherwise the same screen
        // opens for a plain login.
        if (((ResultCallback) this.data).isActive()) {
            current.startActivityForResult(new Intent(current, PhoneLoginRegisterActivity.class).putExtra("is_for_bind", "bind_phone"), 666);
        } else {
            current.startActivityForResult(new Intent(current, PhoneLoginRegisterActivity.class), 666);
        }
    }
}
