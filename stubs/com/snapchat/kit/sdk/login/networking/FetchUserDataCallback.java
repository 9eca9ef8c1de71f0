// Stand-in for Snap Kit's user data callback (com.snapchat.kit.sdk.login.networking), not served here.
package com.snapchat.kit.sdk.login.networking;

import com.snapchat.kit.sdk.login.models.UserDataResponse;

public interface FetchUserDataCallback {
    void onSuccess(UserDataResponse userDataResponse);

    void onFailure(boolean isNetworkError, int statusCode);
}
