package club.dratenia.mgvoice.m_message.startup

import android.content.Context
import app.crashreport.CrashReporter
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.startup.CoreInitializer
import club.dratenia.mgvoice.m_message.data.IMManager
import im.error.IMErrorReporter
import imsetup.IMInitializer
import androidx.startup.Initializer

/**
 * Runs after CoreInitializer, because getDependencies lists it.
 */
class MessageInitializer : Initializer<Unit> {
    override fun dependencies(): MutableList<Class<out Initializer<*>>> =
        mutableListOf(CoreInitializer::class.java)

    override fun initialize(context: Context) {
        IMInitializer.onInit()
        CrashReporter.session = IMErrorReporter.instance

        // The IM connection is opened at startup only for a logged-in user.
        if (UserCenterManager.isLogin()) {
            IMManager.getInstance().connect()
        }
    }
}
