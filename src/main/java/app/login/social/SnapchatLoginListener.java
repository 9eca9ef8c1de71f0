/*
 * Listens to Snap Kit login state. A failed login becomes a -1000 error on the helper, and a
 * successful one fetches the user's profile through one UserDataCallback that is created on the
 * helper when first needed. Logout is ignored.
 */
package app.login.social;

import android.app.Activity;

import com.snapchat.kit.sdk.SnapLogin;
import com.snapchat.kit.sdk.core.controller.LoginStateController;

public final class SnapchatLoginListener implements LoginStateController.OnLoginStateChangedListener {

    public final SnapKitLoginHelper presenter;

    public SnapchatLoginListener(SnapKitLoginHelper snapKitLoginHelper) {
        this.presenter = snapKitLoginHelper;
    }

    @Override
    public final void onLoginFailed() {
        this.presenter.notifyError(-1000, "Unknown", new Exception("Unknown"));
    }

    @Override
    public final void onLoginSucceeded() {
        SnapKitLoginHelper snapKitLoginHelper = this.presenter;
        Activity activity = snapKitLoginHelper.activity;
        // Created once and reused, so repeated successes share one callback bound to the helper.
        if (snapKitLoginHelper.listener == null) {
            snapKitLoginHelper.listener = new UserDataCallback(snapKitLoginHelper);
        }
        UserDataCallback userDataCallback = snapKitLoginHelper.listener;
        // Requests the display name, external id and bitmoji avatar. The response goes to the
        // shared user-data callback.
        SnapLogin.fetchUserData(activity, "{me{displayName, externalId, bitmoji{avatar}}}", null, userDataCallback);
    }

    @Override
    public final void onLogout() {
    }
}
