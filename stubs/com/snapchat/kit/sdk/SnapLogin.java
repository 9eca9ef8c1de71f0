// Stand-in for Snap Kit's Login Kit entry point (com.snapchat.kit.sdk), not served here: with no
// Snapchat app to grant a token, a login start reports a failed login, and no user data comes back.
package com.snapchat.kit.sdk;

import android.content.Context;

import com.snapchat.kit.sdk.core.controller.LoginStateController;
import com.snapchat.kit.sdk.core.networking.AuthTokenManager;
import com.snapchat.kit.sdk.login.networking.FetchUserDataCallback;

import java.util.Map;

public final class SnapLogin {
    private static final LoginStateController LOGIN_STATE = new LoginStateController();
    private static final AuthTokenManager TOKENS = new AuthTokenManager(LOGIN_STATE);

    public static AuthTokenManager getAuthTokenManager(Context context) {
        return TOKENS;
    }

    public static LoginStateController getLoginStateController(Context context) {
        return LOGIN_STATE;
    }

    public static void fetchUserData(Context context, String query, Map<String, Object> variables, FetchUserDataCallback callback) {
        callback.onFailure(false, 401);
    }
}
