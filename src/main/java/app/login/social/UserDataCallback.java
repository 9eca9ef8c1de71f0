/*
 * Turns the Snapchat user-data result into at most one server request per helper. A missing
 * profile or a failed fetch is reported through the helper's notifyError. The helper's loggedIn
 * flag makes later results return early.
 */
package app.login.social;

import account.api.NetworkHelper;
import app.common.fragment.ResultCallback;
import club.dratenia.mgvoice.m_login.model.LoginResultResponse;
import club.dratenia.mgvoice.m_login.model.SnapchatLoginRequest;

import com.snapchat.kit.sdk.SnapLogin;
import com.snapchat.kit.sdk.login.models.UserDataResponse;
import com.snapchat.kit.sdk.login.networking.FetchUserDataCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The Snapchat account's data: its external id and the access token go to the server (login, or
 * bind for an active callback); SnapchatLoginCallback hands the user on.
 */
public final class UserDataCallback implements FetchUserDataCallback {
    public final SnapKitLoginHelper presenter;

    public UserDataCallback(SnapKitLoginHelper snapKitLoginHelper) {
        this.presenter = snapKitLoginHelper;
    }

    @Override
    public final void onSuccess(UserDataResponse response) {
        SnapKitLoginHelper helper = this.presenter;
        // A null response, data or me all end up as a null profile and are reported as error
        // -1000.
        UserDataResponse.MeData me = response == null || response.getData() == null ? null : response.getData().getMe();
        if (me == null) {
            helper.notifyError(-1000, "Unknown", new Exception("Unknown"));
            return;
        }
        // loggedIn is set before the request is built, so a repeat result arriving during the call
        // stops here.
        if (helper.loggedIn) {
            return;
        }
        helper.loggedIn = true;
        // The token comes from the activity that bindActivity stored.
        String token = SnapLogin.getAuthTokenManager(helper.activity).getAccessToken();
        SnapchatLoginRequest request = new SnapchatLoginRequest(token, me.getExternalId());
        // helper.data must be a ResultCallback; when it is active, the account is bound instead of
        // logged in.
        Observable<LoginResultResponse> login = ((ResultCallback) helper.data).isActive()
                ? NetworkHelper.INSTANCE.getLoginService().bindSnapchat(request)
                : NetworkHelper.INSTANCE.getChatService().loginWithSnapchat(request);
        // The request runs on the IO scheduler and its result reaches SnapchatLoginCallback on the
        // main thread.
        login.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SnapchatLoginCallback(helper));
    }

    @Override
    public final void onFailure(boolean isNetworkError, int statusCode) {
        // isNetworkError is ignored; the HTTP status code becomes the error code.
        this.presenter.notifyError(statusCode, "Unknown", new Exception("Unknown"));
    }
}
