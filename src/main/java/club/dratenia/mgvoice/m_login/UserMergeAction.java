/*
 * Merges a user into the session's current user and saves the result, as the body of an
 * Observable. Under the session lock the current user is updated in place and posted to the
 * LiveData. The emitter then gets whether a JSON copy was stored.
 */
package club.dratenia.mgvoice.m_login;

import android.content.Context;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;

import app.common.context.AppContextHolder;
import app.common.context.JsonUtils;

public final class UserMergeAction implements io.reactivex.ObservableOnSubscribe {
    public final UserSessionManager holder;
    public final User user;

    public UserMergeAction(UserSessionManager userSessionManager, User user) {
        this.holder = userSessionManager;
        this.user = user;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        UserSessionManager userSessionManager = this.holder;
        User user = this.user;
        // The lock keeps the update and the LiveData post together for other code that uses the
        // same lock.
        synchronized (userSessionManager.lock) {
            userSessionManager.currentUser.update(user);
            // postValue can be called off the main thread; observers get the value later, on the
            // main thread.
            userSessionManager.userLiveData.postValue(userSessionManager.currentUser);
        }
        Context context = AppContextHolder.context;
        // When the session is not logged in, && skips the write and false is emitted; otherwise
        // the commit() result is emitted.
        emitter.onNext(userSessionManager.isLoggedIn() && userSessionManager.getPreferences(context).edit().putString("info", JsonUtils.toJson(userSessionManager.currentUser)).commit());
    }
}
