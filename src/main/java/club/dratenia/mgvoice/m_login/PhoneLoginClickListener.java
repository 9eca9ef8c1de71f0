/*
 * Sends a password login for the number held in the activity's loginRequest and hands the
 * logged-in user back to the page that opened this one. A click copies the typed password into
 * that shared request and disables the done button. The call then runs on the io scheduler and its
 * reply is handled on the main thread. On failure, control returns to
 * PhoneLoginActivity.updateSubmitState, which decides whether the button can be used again.
 */
package club.dratenia.mgvoice.m_login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import club.dratenia.mgvoice.m_login.model.LoginResultResponse;
import club.dratenia.mgvoice.m_login.model.PhoneLoginRequest;

import account.api.NetworkHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * The password page's done button: logs in with the number and the typed password. On success the
 * user (carrying its token) goes back to the caller in the "user" extra of RESULT_OK, as the SMS
 * page does; the button stays disabled while the request runs.
 */
public final class PhoneLoginClickListener implements View.OnClickListener {
    public final PhoneLoginActivity activity;

    public PhoneLoginClickListener(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PhoneLoginActivity activity = this.activity;
        PhoneLoginRequest request = activity.loginRequest;
        // Without a request there is nothing to send, so the click does nothing and the button is
        // left untouched.
        if (request == null) {
            return;
        }
        // The password is written into the activity's own request object, so every click resends
        // that object with the newest text.
        request.password = activity.passwordView.getText();
        // The button is disabled before the call so that a second tap cannot start a parallel
        // login while this one is running.
        activity.doneButton.setEnabled(false);
        NetworkHelper.INSTANCE.getChatService().loginWithPassword(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<LoginResultResponse>() {
                    @Override
                    public void onNext(LoginResultResponse result) {
                        // A reply that arrives while the page is finishing, or one without a user,
                        // is dropped and no result is set.
                        if (activity.isFinishing() || result.user == null) {
                            return;
                        }
                        // The token arrives beside the user in the response.
                        // UserSessionManager.isLoggedIn treats a user as logged in only when it
                        // has a non-empty token.
                        result.user.token = result.token;
                        Intent intent = new Intent();
                        intent.putExtra("user", result.user);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The button state is recomputed from the page's current input rather than
                        // simply re-enabled. PhoneLoginTextWatcher makes the same call on every
                        // change.
                        PhoneLoginActivity.updateSubmitState(activity);
                        logging.Logger.toast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
