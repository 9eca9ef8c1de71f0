/*
 * Drives Facebook login. bindActivity asks the Facebook SDK for read permissions, the activity
 * result is passed to callbackManager, and the server round trip, guarded by loginInProgress, is
 * done by LoginHandlerHolder and FacebookLoginCallback. onPrepare cancels an earlier server
 * request, and onComplete logs out of the SDK session.
 */
package app.login.social;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;

import club.dratenia.mgvoice.m_login.BaseRequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import storage.KeyValueStore;

public final class FacebookLoginHandler extends BaseRequestCallback {
    /**
     * Facebook SDK callback registry; it must be set before onActivityResult passes results into
     * it.
     */
    public CallbackManager callbackManager;
    public FacebookLoginCallback loginCallback;
    /**
     * Held while a server login runs; it is set by LoginHandlerHolder and cleared by
     * FacebookLoginCallback.onFinish.
     */
    public AtomicBoolean loginInProgress;

    public FacebookLoginHandler(Object data, int type) {
        super(data, type);
    }

    @Override
    public final void onComplete() {
        LoginManager.getInstance().logOut();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The login result reaches LoginHandlerHolder, registered for the login request code.
        this.callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onPrepare() {
        FacebookLoginCallback callback = this.loginCallback;
        if (callback != null) {
            // Disposes any earlier server request before a new attempt.
            callback.dispose();
        }
    }

    @Override
    public final void bindActivity(Activity activity) {
        HashMap<String, String> hashMap = LoginScopes.facebookFieldScopes;
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("public_profile");
        // Extra permissions come from a comma-separated experiment setting: "email,gender" gives
        // [public_profile, email, user_gender], and a repeated key is added only once.
        String string = KeyValueStore.getInstance("_experiment_config_").getString("key_fb_extra", "");
        if (!TextUtils.isEmpty(string)) {
            try {
                for (String str : string.split(",")) {
                    String permission = LoginScopes.facebookFieldScopes.get(str);
                    if (!arrayList.contains(permission)) {
                        arrayList.add(permission);
                    }
                }
            } catch (Throwable th) {
                // A failure partway through the loop keeps the permissions added so far.
                th.printStackTrace();
            }
        }
        if (activity != null) {
            LoginManager.getInstance().logInWithReadPermissions(activity, arrayList);
        }
    }
}
