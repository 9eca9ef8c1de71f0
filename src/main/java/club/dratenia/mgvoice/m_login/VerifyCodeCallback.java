/*
 * Handles the server reply to an SMS code check made on a SignupActivity. Success branches on
 * bindType: it continues a phone change, reports a third-party unbind, or tells the activity the
 * result. An error with server code 2006 is reported to the activity as result 1, and every error
 * is shown as a toast.
 */
package club.dratenia.mgvoice.m_login;

import android.content.Intent;

import eventbus.EventBus;

import club.dratenia.mgvoice.common.net.CustomHttpException;
import club.dratenia.mgvoice.core.model.AppContentHolder;

import app.observer.BaseObserver;

public final class VerifyCodeCallback extends BaseObserver<Object> {
    public final String code;
    public final SignupActivity activity;

    public VerifyCodeCallback(SignupActivity signupActivity, String str) {
        this.activity = signupActivity;
        this.code = str;
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onSuccess(Object obj) {
        SignupActivity signupActivity = this.activity;
        // For change_phone_unbind, the code is stored for the next step and the phone screen opens
        // in change_phone_bind mode.
        if ("change_phone_unbind".equals(signupActivity.bindType)) {
            AppContentHolder.INSTANCE.setTempVertifyCode(this.code);
            Intent intent = new Intent(signupActivity, PhoneLoginRegisterActivity.class);
            intent.putExtra("is_for_bind", "change_phone_bind");
            // A negative request code means no result comes back to this activity, and it is
            // closed straight after.
            signupActivity.startActivityForResult(intent, -1);
            signupActivity.finish();
            return;
        }
        // For unbind_third_account, the code is posted and the screen finishes, but execution
        // still continues to onVerifyResult(0).
        if ("unbind_third_account".equals(signupActivity.bindType)) {
            EventBus.INSTANCE.post("vertify_code_success_event", this.code);
            signupActivity.finish();
        }
        signupActivity.onVerifyResult(0);
    }

    @Override
    public final void onError(Throwable th) {
        // The toast below is shown for every error, including the 2006 case.
        if ((th instanceof CustomHttpException) && ((CustomHttpException) th).code.intValue() == 2006) {
            this.activity.onVerifyResult(1);
        }
        logging.Logger.toast(th.getMessage());
    }
}
