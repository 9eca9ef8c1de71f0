/*
 * Handles the server's answer to a Snapchat login or bind. On success the token is put on the
 * user, new accounts outside bind mode are counted as Snapchat registrations, the user goes to the
 * result callback and returnUser is saved on the session. Errors go to the helper's handleError,
 * and onFinish clears its loggedIn flag.
 */
package app.login.social;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.stat.api.SalamStatManager;
import club.dratenia.mgvoice.m_login.UserSessionManager;
import club.dratenia.mgvoice.m_login.model.LoginResultResponse;

import app.common.fragment.ResultCallback;

import app.common.MapUtils;

import app.observer.BaseObserver;

public final class SnapchatLoginCallback extends BaseObserver {

    public final SnapKitLoginHelper presenter;

    public SnapchatLoginCallback(SnapKitLoginHelper snapKitLoginHelper) {
        this.presenter = snapKitLoginHelper;
    }

    @Override
    public final void onFinish() {
        // Cleared whatever the outcome of the request.
        this.presenter.loggedIn = false;
    }

    @Override
    public final void onSuccess(Object obj) {
        LoginResultResponse resultResponse = (LoginResultResponse) obj;
        SnapKitLoginHelper snapKitLoginHelper = this.presenter;
        ResultCallback resultCallback = (ResultCallback) snapKitLoginHelper.data;
        User user = resultResponse.user;
        user.token = resultResponse.token;
        // Bind mode, meaning an active callback, suppresses the statistic; with no callback the
        // new account is still counted.
        if (resultResponse.isNew && (resultCallback == null || !resultCallback.isActive())) {
            SalamStatManager statManager = SalamStatManager.getInstance();
            statManager.statEvent("torririx_registerSuccess", MapUtils.createMap("torririx_registerChannel_var", "Snapchat"));
        }
        if (resultCallback != null) {
            resultCallback.onSuccess(user);
        }
        // Set after the callback has run, so code reached from onSuccess still sees the previous
        // returnUser.
        UserSessionManager.Holder.INSTANCE.returnUser = resultResponse.returnUser;
    }

    @Override
    public final void onError(Throwable th) {
        this.presenter.handleError(th);
    }
}
