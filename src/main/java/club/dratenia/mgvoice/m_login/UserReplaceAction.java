/*
 * Replaces the session's current user with the given one, saves it as JSON under "info" and emits
 * whether it was stored.
 */
package club.dratenia.mgvoice.m_login;

import android.content.Context;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;

import app.common.context.AppContextHolder;
import app.common.context.JsonUtils;

public final class UserReplaceAction implements io.reactivex.ObservableOnSubscribe {
    public final UserSessionManager holder;
    public final User user;

    public UserReplaceAction(UserSessionManager userSessionManager, User user) {
        this.holder = userSessionManager;
        this.user = user;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        // Replaces the whole user object, unlike UserMergeAction, which updates the existing one
        // in place.
        this.holder.setCurrentUser(this.user);
        Context context = AppContextHolder.context;
        // Emits false without writing when not logged in; commit() is synchronous, so the emitted
        // value reflects the actual write.
        emitter.onNext(this.holder.isLoggedIn() && this.holder.getPreferences(context).edit().putString("info", JsonUtils.toJson(this.holder.currentUser)).commit());
    }
}
