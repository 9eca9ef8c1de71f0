/*
 * Restores the logged-in user at module start. It reads a cached JSON string from the session's
 * preferences, parses it into a User, stores it as the current user and broadcasts a local login
 * event.
 */
package club.dratenia.mgvoice.m_login;

import android.app.Application;

import club.dratenia.mgvoice.m_login.UserSessionManager;

import club.dratenia.mgvoice.common.appinit.BaseSimpleAppInit;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;

import app.image.StringFormatter;

import app.common.context.JsonUtils;

import eventbus.EventBus;

public class LoginAppInit extends BaseSimpleAppInit {

    @Override
    public final void initModule(Application application, boolean isColdStart) {
        UserSessionManager userCache = UserSessionManager.Holder.INSTANCE;
        // A missing key returns the default, so parsing is skipped when nothing is cached.
        String userJson = userCache.getPreferences(application).getString("info", "");
        if (StringFormatter.isNotEmpty(userJson)) {
            // Any failure in parsing, storing or posting is swallowed; if only the post fails, the
            // user stored just before stays set.
            try {
                User user = JsonUtils.fromJson(User.class, userJson);
                // The parse result is stored even when it is null. The event is posted only for a
                // non-null user, after the session already holds it.
                userCache.setCurrentUser(user);
                if (user != null) {
                    EventBus.INSTANCE.post("tag_login_event_login_local", user);
                }
            } catch (Throwable e) {
                // ignore an unreadable cached user
            }
        }
    }
}
