/*
 * Restores a saved user at startup through AndroidX App Startup, after CoreInitializer has run. It
 * reads the JSON stored under info in the session manager's preferences, parses it into a User and
 * sets it as the current user. When parsing yields a user, it also posts a local-login event.
 */
package club.dratenia.mgvoice.m_login.startup

import android.content.Context
import androidx.startup.Initializer
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.startup.CoreInitializer
import club.dratenia.mgvoice.m_login.UserSessionManager
import eventbus.EventBus
import app.common.context.JsonUtils
import app.image.StringFormatter

class LoginInitializer : Initializer<Unit> {

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(CoreInitializer::class.java)
    }

    override fun create(context: Context) {
        val sessionManager = UserSessionManager.Holder.INSTANCE
        val preferences = sessionManager.getPreferences(context.applicationContext)
        val userStr = preferences.getString("info", "")
        // Nothing is parsed or set when no user is stored.
        if (StringFormatter.isNotEmpty(userStr)) {
            // Any failure in parsing, setting or posting is swallowed, so a corrupt saved user
            // cannot stop startup. A throw after setCurrentUser leaves that user already set.
            try {
                val user: User? = JsonUtils.fromJson(User::class.java, userStr)
                sessionManager.setCurrentUser(user)
                if (user != null) {
                    EventBus.instance.post("tag_login_event_login_local", user)
                }
            } catch (ignore: Throwable) {
            }
        }
    }
}
