// Stand-in for Snap Kit's token manager (com.snapchat.kit.sdk.core.networking), not served here:
// no token can be granted, so a grant ends as a failed login and there is never a token.
package com.snapchat.kit.sdk.core.networking;

import com.snapchat.kit.sdk.core.controller.LoginStateController;

public class AuthTokenManager {
    private final LoginStateController loginState;

    public AuthTokenManager(LoginStateController loginState) {
        this.loginState = loginState;
    }

    public void startTokenGrant() {
        loginState.notifyLoginFailed();
    }

    public String getAccessToken() {
        return null;
    }
}
