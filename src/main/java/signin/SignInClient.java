package signin;

import auth.SignInRequest;

/**
 * client contract adding disconnect and handling of one sign-in request
 */
public interface SignInClient extends com.google.android.gms.common.api.a_2.f_2 {
    void disconnect();

    void handleSignIn(SignInRequest signInRequest);
}
