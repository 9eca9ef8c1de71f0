/*
 * Connects the Facebook SDK outcome to FacebookLoginHandler. A success builds a request from the
 * access token and subscribes a new FacebookLoginCallback, a cancel goes straight to the result
 * callback, and an SDK error is reported with code -1000.
 */
package app.login.social;

import account.api.NetworkHelper;
import app.common.fragment.ResultCallback;
import club.dratenia.mgvoice.m_login.model.FacebookLoginRequest;
import club.dratenia.mgvoice.m_login.model.LoginResultResponse;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Facebook's login result, registered by SocialLoginHelper: the access token goes to the server
 * (login, or bind for an active callback) and FacebookLoginCallback hands the user on.
 */
public final class LoginHandlerHolder implements FacebookCallback<LoginResult> {

    /**
     * Handler whose data is the ResultCallback, and whose flag and loginCallback this class sets.
     */
    public final FacebookLoginHandler presenter;

    public LoginHandlerHolder(FacebookLoginHandler facebookLoginHandler) {
        this.presenter = facebookLoginHandler;
    }

    @Override
    public final void onSuccess(LoginResult result) {
        FacebookLoginHandler handler = this.presenter;
        // One server login at a time, as the Google handler does.
        if (!handler.loginInProgress.compareAndSet(false, true)) {
            return;
        }
        AccessToken token = result.getAccessToken();
        FacebookLoginRequest request = new FacebookLoginRequest();
        request.accessToken = token.getToken();
        request.id = token.getUserId();
        Observable<LoginResultResponse> login = ((ResultCallback) handler.data).isActive()
                ? NetworkHelper.INSTANCE.getLoginService().bindFacebook(request)
                : NetworkHelper.INSTANCE.getChatService().loginWithFacebook(request);
        FacebookLoginCallback callback = new FacebookLoginCallback(handler);
        // Stored on the handler so its onPrepare can dispose this request before another attempt.
        handler.loginCallback = callback;
        // Work is subscribed on the io scheduler and results arrive on the main thread;
        // FacebookLoginCallback.onFinish frees the flag taken above.
        login.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    @Override
    public final void onCancel() {
        ResultCallback callback = (ResultCallback) this.presenter.data;
        // With a null result callback a cancel does nothing; the in-progress flag is not touched
        // because no request was started.
        if (callback != null) {
            callback.onCancel();
        }
    }

    @Override
    public final void onError(FacebookException error) {
        // -1000 marks failures on the SDK side, the same code the Snapchat listener uses.
        this.presenter.notifyError(-1000, error.getMessage(), error);
    }
}
