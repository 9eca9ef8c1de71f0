/*
 * Starts third-party sign-in through one process-wide instance held by SingletonHolder. startLogin
 * points the shared CallbackProxy at the caller's callback, builds a handler for the chosen
 * provider around that proxy, stores it as currentProvider and binds it to the activity. Every
 * handler reports through the same proxy, so results reach whichever callback the latest
 * startLogin set. The class also reads a User from an intent on any platform version, and holds
 * runnables for a Facebook logout and for preparing the Snapchat login kit.
 */
package club.dratenia.mgvoice.m_login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import app.ui.actions.PhoneBindLoginHandler;

import app.common.fragment.ResultCallback;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;

import com.snapchat.kit.sdk.SnapLogin;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import app.login.LoginResultHandler;

import app.login.social.FacebookLoginHandler;
import app.login.social.GoogleLoginHandler;
import app.login.social.LoginHandlerHolder;
import app.login.social.SnapKitLoginHelper;
import app.login.social.SnapchatLoginListener;

public final class SocialLoginHelper {
    /**
     * Created once with the singleton; only its delegate changes between logins.
     */
    public CallbackProxy<User> loginCallback;
    /**
     * Replaced on each startLogin, so only the handler from the latest call is kept.
     */
    public BaseRequestCallback currentProvider;

    /**
     * Each call is forwarded when a delegate is set; otherwise it is dropped.
     */
    public final class CallbackProxy<User> implements ResultCallback<User> {
        public ResultCallback<User> delegate;

        @Override
        public final boolean isActive() {
            // With no delegate, the proxy reports itself as inactive.
            ResultCallback<User> resultCallback = this.delegate;
            return resultCallback != null && resultCallback.isActive();
        }

        @Override
        public final void onCancel() {
            ResultCallback<User> resultCallback = this.delegate;
            if (resultCallback != null) {
                resultCallback.onCancel();
            }
        }

        @Override
        public final void onError(int code, String str, Throwable th) {
            ResultCallback<User> resultCallback = this.delegate;
            if (resultCallback != null) {
                resultCallback.onError(code, str, th);
            }
        }

        @Override
        public final void onSuccess(User user) {
            ResultCallback<User> resultCallback = this.delegate;
            if (resultCallback != null) {
                resultCallback.onSuccess(user);
            }
        }
    }

    public static final class LogoutTask implements Runnable {
        public LogoutTask(Activity activity) {
            new WeakReference(activity);
        }

        @Override
        public final void run() {
            try {
                // Any failure from the Facebook SDK is only logged, so run() does not throw.
                com.facebook.login.LoginManager.getInstance().logOut();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    public static final class SingletonHolder {
        public static final SocialLoginHelper INSTANCE;

        static {
            SocialLoginHelper socialLoginHelper = new SocialLoginHelper();
            // CallbackProxy is an inner class, so it is created from the finished helper. Static
            // initialization of the holder makes this happen once.
            socialLoginHelper.loginCallback = socialLoginHelper.new CallbackProxy<>();
            INSTANCE = socialLoginHelper;
        }
    }

    public static final class SnapKitInitTask implements Runnable {
        /**
         * The weak reference lets the activity be collected before the task runs; in that case the
         * task does nothing.
         */
        public final WeakReference<Activity> activityRef;

        public SnapKitInitTask(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void run() {
            Activity activity = this.activityRef.get();
            if (activity == null) {
                return;
            }
            try {
                // Building the login state sets up the kit's login feature before the first tap.
                SnapLogin.getLoginStateController(activity);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    public static User getUserFromIntent(Intent intent) {
        User user = null;
        try {
            // API 33 and later use the typed read through ParcelableUtils; older versions use the
            // untyped call and a cast.
            if (Build.VERSION.SDK_INT >= 33) {
                user = (User) ParcelableUtils.getParcelableUser(intent);
            } else {
                user = (User) intent.getParcelableExtra("user");
            }
        } catch (Exception e) {
        }
        // Read failures are swallowed and, like a missing extra, yield a new empty User, so this
        // method never returns null.
        return user == null ? new User() : user;
    }

    public final void startLogin(String str, ResultCallback<User> resultCallback, Activity activity) {
        // The delegate is set before the handler is built, so the handler's results reach this
        // callback.
        this.loginCallback.delegate = resultCallback;
        if ("facebook".equals(str)) {
            FacebookLoginHandler facebookLoginHandler = new FacebookLoginHandler(this.loginCallback, 0);
            this.currentProvider = facebookLoginHandler;
            com.facebook.internal.CallbackManagerImpl callbackManager = new com.facebook.internal.CallbackManagerImpl();
            facebookLoginHandler.callbackManager = callbackManager;
            // A fresh false flag means each startLogin begins with no login in progress.
            facebookLoginHandler.loginInProgress = new AtomicBoolean(false);
            com.facebook.login.LoginManager loginManager = com.facebook.login.LoginManager.getInstance();
            LoginHandlerHolder loginHandlerHolder = new LoginHandlerHolder(facebookLoginHandler);
            // Registering the callback manager with LoginManager, through LoginHandlerHolder,
            // routes Facebook results to this handler.
            loginManager.registerCallback(callbackManager, loginHandlerHolder);
        } else if ("google".equals(str)) {
            GoogleLoginHandler googleLoginHandler = new GoogleLoginHandler(this.loginCallback, 0);
            this.currentProvider = googleLoginHandler;
            googleLoginHandler.signInInProgress = new AtomicBoolean(false);
        } else if ("phone".equals(str)) {
            this.currentProvider = new PhoneBindLoginHandler(this.loginCallback, 0);
        } else if ("instagram".equals(str)) {
            this.currentProvider = new LoginResultHandler(this.loginCallback, 0);
        } else if ("snapchat".equals(str)) {
            SnapKitLoginHelper snapKitLoginHelper = new SnapKitLoginHelper(this.loginCallback, 0);
            this.currentProvider = snapKitLoginHelper;
            // The Snapchat helper starts logged out, with a new listener built around it.
            snapKitLoginHelper.loggedIn = false;
            snapKitLoginHelper.listenerKey = new SnapchatLoginListener(snapKitLoginHelper);
        } else {
            this.currentProvider = null;
        }
        // The activity is bound only after the handler is fully set up.
        this.currentProvider.bindActivity(activity);
    }
}
