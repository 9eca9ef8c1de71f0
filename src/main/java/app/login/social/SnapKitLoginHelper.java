package app.login.social;

import android.app.Activity;

import club.dratenia.mgvoice.m_login.BaseRequestCallback;

import com.snapchat.kit.sdk.SnapLogin;

/**
 * Drives Snapchat login: listens to the login state, asks for a token, then exchanges the
 * account's external id with the server (UserDataCallback, SnapchatLoginCallback).
 */
public final class SnapKitLoginHelper extends BaseRequestCallback {
    public Activity activity;
    // Set while the server login runs, so a second authorisation does not start another.
    public boolean loggedIn;
    public SnapchatLoginListener listenerKey;
    public UserDataCallback listener;

    public SnapKitLoginHelper(Object data, int type) {
        super(data, type);
    }

    @Override
    public final void bindActivity(Activity activity) {
        this.activity = activity;
        SnapLogin.getLoginStateController(activity).addOnLoginStateChangedListener(this.listenerKey);
        SnapLogin.getAuthTokenManager(activity).startTokenGrant();
    }

    @Override
    public final void onComplete() {
        if (this.activity != null) {
            SnapLogin.getLoginStateController(this.activity).removeOnLoginStateChangedListener(this.listenerKey);
        }
    }
}
