/*
 * Runs Google sign-in and the server login or account bind that follows. bindActivity builds
 * sign-in options with extra scopes from experiment config and opens the sign-in screen;
 * onActivityResult takes out the account or reports the status code; handleSignInAccount sends the
 * id, id token and server auth code to the server, using bind when the result callback is active.
 * signInInProgress lets only one server request start at a time, and onPrepare disposes an earlier
 * one.
 */
package app.login.social;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.stat.api.SalamStatManager;
import club.dratenia.mgvoice.m_login.BaseRequestCallback;
import club.dratenia.mgvoice.m_login.UserSessionManager;
import club.dratenia.mgvoice.m_login.model.GoogleLoginRequest;
import club.dratenia.mgvoice.m_login.model.LoginResultResponse;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.Task;
import io.reactivex.Observable;
import account.api.NetworkHelper;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import storage.KeyValueStore;
import app.common.MapUtils;
import app.common.fragment.ResultCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class GoogleLoginHandler extends BaseRequestCallback {
    /**
     * Client made in each bindActivity; onComplete signs it out if one exists.
     */
    public GoogleSignInClient googleApiClient;
    /**
     * Callback of the latest server request, kept so onPrepare can dispose it.
     */
    public BaseRequestCallback loginCallback;
    /**
     * True from the moment handleSignInAccount takes it until the request's onStart clears it; an
     * account that arrives in between is dropped.
     */
    public AtomicBoolean signInInProgress = new AtomicBoolean(false);

    public GoogleLoginHandler(Object data, int type) {
        super(data, type);
    }

    @Override
    public final void onComplete() {
        GoogleSignInClient signInApiClient = this.googleApiClient;
        if (signInApiClient != null) {
            signInApiClient.signOut();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 22022) {
            // A missing intent or account becomes a failed task carrying the status.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult returns the account or throws the task's ApiException, whose status
                // code and message go to notifyError, so a cancelled or failed sign-in surfaces as
                // an error.
                handleSignInAccount(task.getResult(ApiException.class));
            } catch (ApiException exception) {
                this.notifyError(exception.getStatusCode(), exception.getMessage(), exception);
            }
        }
    }

    @Override
    public final void onPrepare() {
        // Disposes only when loginCallback's data is a live Disposable; a missing or already
        // disposed one returns early.
        BaseRequestCallback baseRequestCallback = this.loginCallback;
        if (baseRequestCallback != null) {
            Disposable disposable = (Disposable) baseRequestCallback.data;
            if (disposable == null || disposable.isDisposed()) {
                return;
            }
            Disposable current = (Disposable) baseRequestCallback.data;
            if (current != null) {
                current.dispose();
            }
        }
    }

    @Override
    public final void bindActivity(Activity activity) {
        if (activity == null) {
            activity = null;
        }
        if (activity != null) {
            Scope[] scopes = null;
            HashMap<String, String> hashMap = LoginScopes.facebookFieldScopes;
            // Comma-separated keys from key_gg_extra are mapped through googleScopeUrls:
            // "gender,birthday" yields two scopes, and an empty setting yields none.
            String string = KeyValueStore.getInstance("_experiment_config_").getString("key_gg_extra", "");
            if (!TextUtils.isEmpty(string)) {
                // A failure inside the loop keeps the partly filled array
                try {
                    String[] split = string.split(",");
                    scopes = new Scope[split.length];
                    for (int i = 0; i < split.length; i++) {
                        scopes[i] = new Scope(LoginScopes.googleScopeUrls.get(split[i]));
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
            // scopes is still null only when the setting is empty or the failure came before the
            // array was made; the empty array then adds no scopes.
            if (scopes == null) {
                scopes = new Scope[0];
            }
            // The options carry the id token, the server auth code, the profile scope and the
            // extra scopes. The account and the remaining fields come from the defaults.
            GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                    .requestServerAuthCode("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com", false)
                    .requestProfile();
            for (Scope scope : scopes) {
                // Slots left empty by a failure are skipped; for example, with "gender,x", if the
                // second Scope throws, only the gender scope is added.
                if (scope != null) {
                    builder.requestScopes(scope);
                }
            }
            this.googleApiClient = GoogleSignIn.getClient(activity, builder.build());
            // Started with 22022 so onActivityResult can pick out the result.
            activity.startActivityForResult(this.googleApiClient.getSignInIntent(), 22022);
        }
    }

    public final void handleSignInAccount(GoogleSignInAccount account) {
        // Only the caller that flips the flag from false to true sends a request; any other call
        // returns without effect.
        if (this.signInInProgress.compareAndSet(false, true)) {
            GoogleLoginRequest googleLoginRequest = new GoogleLoginRequest();
            googleLoginRequest.id = account.getId();
            googleLoginRequest.token = account.getIdToken();
            googleLoginRequest.code = account.getServerAuthCode();
            // The login observable is built on every call but is replaced by the bind request when
            // the result callback is active.
            Observable<LoginResultResponse> login = NetworkHelper.INSTANCE.getChatService().loginWithGoogle(googleLoginRequest);
            Observable<LoginResultResponse> ob = ((ResultCallback) this.data).isActive() ? NetworkHelper.INSTANCE.getLoginService().bindGoogle(googleLoginRequest) : login;
            // Network work runs on the io scheduler, while results and disposal are delivered on
            // the main thread.
            Observable<LoginResultResponse> obLogin = ob.subscribeOn(Schedulers.io());
            Observable<LoginResultResponse> observableLogin = obLogin.observeOn(AndroidSchedulers.mainThread());
            Observable<LoginResultResponse> loginObservable = observableLogin.unsubscribeOn(AndroidSchedulers.mainThread());
            BaseRequestCallback callback = new BaseRequestCallback(2) {
                @Override
                public final void onStart() {
                    // Clears the flag when the subscription starts, not when it finishes, so it
                    // guards only the setting up of each request.
                    GoogleLoginHandler.this.signInInProgress.compareAndSet(true, false);
                }

                @Override
                public final void printError(Throwable th, int errorCode, String errorMessage, JSONObject jsonObject) {
                    super.printError(th, errorCode, errorMessage, jsonObject);
                    // After the base handling, the code, message and throwable go to notifyError.
                    GoogleLoginHandler.this.notifyError(errorCode, errorMessage, th);
                }

                @Override
                public final void handleResult(Object obj) {
                    LoginResultResponse response = (LoginResultResponse) obj;
                    ResultCallback resultCallback = (ResultCallback) GoogleLoginHandler.this.data;
                    User user = response.user;
                    user.token = response.token;
                    // New accounts are counted as Google registrations only outside bind mode.
                    if (response.isNew && !resultCallback.isActive()) {
                        SalamStatManager instance = SalamStatManager.getInstance();
                        instance.statEvent("torririx_registerSuccess", MapUtils.createMap("torririx_registerChannel_var", "Google"));
                    }
                    if (resultCallback != null) {
                        resultCallback.onSuccess(user);
                    }
                    // returnUser from the reply is stored on the session singleton after the
                    // callback has had the user.
                    UserSessionManager.Holder.INSTANCE.returnUser = response.returnUser;
                }
            };
            loginObservable.subscribe(callback);
            // Stored after subscribing; onPrepare disposes its data before the next attempt.
            this.loginCallback = callback;
        }
    }
}
