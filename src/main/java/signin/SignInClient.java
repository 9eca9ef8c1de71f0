/*
 * Sign-in Play services client that can handle requests and disconnect.
 */
package signin;

import auth.SignInRequest;

public interface SignInClient extends com.google.android.gms.common.api.Api.Client {
    void disconnect();

    void handleSignIn(SignInRequest signInRequest);
}
