package app.login.social;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import fblogin.FacebookLoginManager;
import fblogin.LoginRequestFactory;
import fblogin.PermissionRequest;

import fbsession.ProfileState;
import fbsession.ProfileStore;
import fbsession.TokenStore;

import club.dratenia.mgvoice.m_login.BaseRequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import storage.KeyValueStore;

import callbacks.CallbackRegistry;

/**
 * Drives Facebook login: builds the permission list, starts the login flow and routes activity
 * results back.
 */
public final class FacebookLoginHandler extends BaseRequestCallback {
    public CallbackRegistry callbackManager;
    public FacebookLoginCallback loginCallback;
    public AtomicBoolean loginInProgress;

    public FacebookLoginHandler(Object data, int type) {
        super(data, type);
    }

    @Override
    public final void onComplete() {
        // Clears the current access token and profile and turns off express login, so the next
        // login starts signed out.
        FacebookLoginManager loginManager = FacebookLoginManager.getInstance();
        TokenStore.companion.getInstance().setCurrentToken(null, true);
        ProfileState.Accessor.setCurrentProfile(null);
        ProfileStore.companion.getInstance().updateProfile(null, true);
        SharedPreferences.Editor editor = loginManager.preferences.edit();
        editor.putBoolean("express_login_allowed", false);
        editor.apply();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A request-specific callback wins. Otherwise a static one for the code is looked up under
        // the shared lock, and unknown codes are ignored.
        CallbackRegistry.RequestCallback callback = (CallbackRegistry.RequestCallback) callbackManager.callbacks.get(requestCode);
        if (callback == null) {
            synchronized (CallbackRegistry.lock) {
                callback = (CallbackRegistry.RequestCallback) CallbackRegistry.staticCallbacks.get(requestCode);
            }
            if (callback == null) {
                return;
            }
        }
        callback.onResult(data, resultCode);
    }

    @Override
    public final void onPrepare() {
        FacebookLoginCallback callback = this.loginCallback;
        if (callback != null) {
            callback.dispose();
        }
    }

    @Override
    public final void bindActivity(Activity activity) {
        HashMap<String, String> hashMap = LoginScopes.facebookFieldScopes;
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("public_profile");
        // Extra permissions come from a comma-separated experiment setting, each name mapped
        // through facebookFieldScopes and added once. For example, "email,gender" gives
        // public_profile, email and user_gender.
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
                // A parse failure is only logged, and login goes on with the permissions gathered
                // so far.
                th.printStackTrace();
            }
        }
        // With no activity the list is built but no login starts.
        if (activity != null) {
            FacebookLoginManager instance = FacebookLoginManager.getInstance();
            FacebookLoginManager.setPermissions(arrayList);
            LoginRequestFactory.FacebookLoginRequest request = instance.createRequest(new PermissionRequest(arrayList));
            instance.logIn(new FacebookLoginManager.ActivityLoginCallback(activity), request);
        }
    }
}
