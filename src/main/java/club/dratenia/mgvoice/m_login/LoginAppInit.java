package club.dratenia.mgvoice.m_login;

import android.app.Application;

import account.UserCache;

import club.dratenia.mgvoice.common.appinit.BaseSimpleAppInit;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;

import text.StringUtilsKt;

import app.common.context.JsonUtils;

import eventbus.EventBus;

public class LoginAppInit extends BaseSimpleAppInit {

    @Override
    public final void initModule(Application application, boolean isColdStart) {
        // Restores the user cached under "info" at startup; an empty entry skips restoring.
        UserCache userCache = UserCache.Holder.INSTANCE;
        String userJson = userCache.getPrefs(application).getString("info", "");
        if (StringUtilsKt.isNotEmpty(userJson)) {
            try {
                // saveUser runs even when parsing yields null, but the local login event is posted
                // only for a non-null user.
                User user = JsonUtils.fromJson(User.class, userJson);
                userCache.saveUser(user);
                if (user != null) {
                    EventBus.INSTANCE.post("tag_login_event_login_local", user);
                }
            } catch (Throwable e) {
                // ignore an unreadable cached user
            }
        }
    }
}
