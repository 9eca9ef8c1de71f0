/*
 * Reuses the signup screen's two-step flow to reset a forgotten password by overriding its title
 * and its final submit step; start launches the screen for a result. On submit, a valid password
 * is combined with the stored SMS request and sent to resetPassword on an IO thread. Results are
 * handled on the main thread: success toasts, sets RESULT_OK and closes the screen, while failure
 * only toasts the error.
 */
package club.dratenia.mgvoice.m_login;

import android.app.Activity;
import android.content.Intent;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_login.model.SMSRegisterRequest;
import club.dratenia.mgvoice.m_login.model.SMSRequest;

import account.api.NetworkHelper;

/**
 * Reset password flow
 */

public class FindPasswordActivity extends SignupActivity {
    @Override
    public final String getSignupTitle() {
        // The %s is left unformatted in the returned title, so whoever displays it must fill it
        // in.
        String res = getString(R.string.forgot_password) + "(%s/2)";
        return res;
    }

    @Override
    public final void submitRegistration(String phoneNumber , String password) {
        // An invalid password makes this method return without sending a request and without
        // showing a message.
        if(!LoginValidator.isValidPassword(password)) {
            return;
        }


        // this.request is the inherited SMS request; it is combined here with the phone number and
        // the new password.
        SMSRegisterRequest request = SMSRegisterRequest.from(this.request, phoneNumber , password);
        io.reactivex.Observable<Object> observable = NetworkHelper.INSTANCE.getChatService().resetPassword(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .unsubscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        // Ties the subscription to this activity's lifecycle so it is disposed at the matching end
        // event, and callbacks do not reach a finished screen.
        com.uber.autodispose.AutoDisposeConverter<Object> scope = com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this));
        observable.as(scope)
                .subscribe(new io.reactivex.observers.DisposableObserver<Object>() {


                    @Override
                    public void onNext(Object o) {
                        logging.Logger.toast(getString(R.string.reset_password_ok));
                        setResult(RESULT_OK);
                        FindPasswordActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable's message may be null, and it is toasted as is.
                        logging.Logger.toast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Request code 1, together with RESULT_OK on success, matches the check in
     * ChangePasswordActivity.onActivityResult.
     */
    public static void start(Activity activity, SMSRequest request, String fullPhone, String isForBind) {
        Intent intent = new Intent(activity, FindPasswordActivity.class);
        intent.putExtra("full_phone", fullPhone);
        intent.putExtra("verify", true);
        intent.putExtra("request", request);
        intent.putExtra("is_for_bind", isForBind);
        activity.startActivityForResult(intent , 1);
    }

}
