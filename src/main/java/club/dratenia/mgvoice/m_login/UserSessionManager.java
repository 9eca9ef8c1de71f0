package club.dratenia.mgvoice.m_login;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.LruCache;

import androidx.lifecycle.MutableLiveData;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserHomeInfo;
import club.dratenia.mgvoice.core.model.ReturnUser;

import com.jakewharton.rxrelay2.PublishRelay;

import eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import app.common.context.AppContextHolder;
import app.common.context.JsonUtils;

import kotlin.Pair;

/**
 * The logged-in user: held in memory, kept as JSON under "info" in the "user" preferences, and
 * announced through userLiveData and userSubject (1 login, 2 logging out, 3 logged out).
 */
public final class UserSessionManager {

    public static final class Holder {
        public static final UserSessionManager INSTANCE = new UserSessionManager();
    }

    public final Object lock = new Object();
    public User currentUser;
    public ReturnUser returnUser;
    public LruCache<String, UserHomeInfo> homeInfoCache;
    public final MutableLiveData<User> userLiveData = new MutableLiveData<>();
    public final PublishRelay<Pair<Integer, User>> userSubject = PublishRelay.create();

    public SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    /**
     * Logged in means a current user with a token.
     */
    public boolean isLoggedIn() {
        User user = currentUser;
        return user != null && user.token != null && !user.token.isEmpty();
    }

    public void setCurrentUser(User user) {
        synchronized (lock) {
            currentUser = user;
        }
        userLiveData.postValue(user);
    }

    /**
     * Takes the user of a new login: stores it, saves it and tells the listeners.
     */
    public void handleLogin(User user) {
        setCurrentUser(user);
        getPreferences(AppContextHolder.context).edit().putString("info", JsonUtils.toJson(user)).apply();
        userSubject.accept(new Pair<>(1, user));
        EventBus.INSTANCE.post("tag_login_event_login", user);
    }

    /**
     * Merges the user into the current one and saves it on the io thread. Returns whether a user
     * is logged in, without waiting for the write.
     */
    public boolean saveUserInBackground(User user) {
        if (user == null || !isLoggedIn()) {
            return false;
        }
        Observable.create(new UserMergeAction(this, user)).subscribeOn(Schedulers.io()).subscribe();
        return true;
    }
}
