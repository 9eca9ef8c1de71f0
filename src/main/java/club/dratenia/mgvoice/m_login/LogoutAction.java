/*
 * Logs the user out when the stream it is subscribed to emits. It clears the current user and
 * removes the saved "info" entry. If that removal is written, it also notifies the session's
 * userSubject and posts a logout event.
 */
package club.dratenia.mgvoice.m_login;

import android.content.Context;

import eventbus.EventBus;

import kotlin.Pair;

public final class LogoutAction implements io.reactivex.functions.Consumer {
    public final Context context;
    public final UserSessionManager holder;

    public LogoutAction(UserSessionManager userSessionManager, Context context) {
        this.holder = userSessionManager;
        this.context = context;
    }

    @Override
    public final void accept(Object obj) {
        this.holder.setCurrentUser(null);
        // commit() writes synchronously and reports success. The notifications below are sent only
        // when the removal was actually stored.
        if (this.holder.getPreferences(this.context).edit().remove("info").commit()) {
            // Sends the pair (3, null) to the session subject; the emitted item passed to accept
            // is ignored.
            this.holder.userSubject.accept(new Pair<>(3, null));
            EventBus.INSTANCE.post("tag_login_event_logout", 0);
        }
    }
}
