/*
 * Starts the IM side at app startup under androidx.startup, after CoreInitializer has run. It
 * installs IMErrorReporter as the session holder, connects at once if a user is already logged in,
 * and subscribes to login events for users who log in later.
 */
package club.dratenia.mgvoice.m_message.startup

import android.content.Context
import chat.message.ImSessionHolder
import club.dratenia.mgvoice.core.arouter.provider.im.IMDataManager
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.startup.CoreInitializer
import club.dratenia.mgvoice.m_message.data.IMManager
import im.error.IMErrorReporter
import androidx.startup.Initializer
import eventbus.EventBus
import eventbus.EventListener

class MessageInitializer : Initializer<Unit> {
    override fun dependencies(): MutableList<Class<out Initializer<*>>> =
        mutableListOf(CoreInitializer::class.java)

    override fun create(context: Context) {
        // IM receive and parse errors are reported through IMErrorReporter.
        ImSessionHolder.session = IMErrorReporter.instance

        if (UserCenterManager.isLogin()) {
            IMManager.getInstance().connect()
        }
        // A later login opens it then.
        EventBus.instance.observe("tag_login_event_login", object : EventListener<Any>() {
            override fun onEvent(data: Any) {
                IMDataManager.onNewLogin()
            }
        })
    }
}
