/*
 * Handles the server reply to a phone-change request made from a SignupActivity. On success it
 * attaches the token to the returned user, broadcasts the user, returns it as the activity result
 * and closes the screen. On failure it only shows the error text.
 */
package club.dratenia.mgvoice.m_login;

import android.app.Activity;
import android.content.Intent;

import eventbus.EventBus;

import club.dratenia.mgvoice.m_login.model.LoginResultResponse;

import app.observer.BaseObserver;

public final class ChangePhoneCallback extends BaseObserver<LoginResultResponse> {
    public final SignupActivity activity;

    public ChangePhoneCallback(SignupActivity signupActivity) {
        this.activity = signupActivity;
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onSuccess(LoginResultResponse response) {
        SignupActivity signupActivity = this.activity;
        // The token arrives beside the user rather than inside it, so it is copied onto the user
        // before the user is posted or placed in the intent.
        if (response.user != null) {
            response.user.token = response.token;
        }
        Intent intent = new Intent();
        if (response.user != null) {
            EventBus.INSTANCE.post("change_phone_success_event", response.user);
            intent.putExtra("user", response.user);
        }
        // The intent carries "user" only when the response had one.
        signupActivity.setResult(Activity.RESULT_OK, intent);
        signupActivity.finish();
    }

    @Override
    public final void onError(Throwable th) {
        // The activity stays open on error. Only a toast with the exception message is shown.
        logging.Logger.toast(th.getMessage());
    }
}
