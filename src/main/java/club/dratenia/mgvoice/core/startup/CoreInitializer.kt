/*
 * Sets up ARouter once at app start through androidx.startup. If the first init throws, the router
 * instance is destroyed while holding a lock on the ARouter class and init runs again. The second
 * attempt is not wrapped in a try, so a second failure reaches the caller.
 */
package club.dratenia.mgvoice.core.startup

import android.app.Application
import android.content.Context

import androidx.startup.Initializer

import com.alibaba.android.arouter.launcher.ARouter


class CoreInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val app = context as Application
        try {
            ARouter.init(app)
        } catch (e: Exception) {
            // 初始化失败时重置后重试
            synchronized(ARouter::class.java) {
                ARouter.getInstance().destroy()
            }
            ARouter.init(app)
        }
        // The image pipeline (OkHttp-backed) and the logs are set up by AppApplication.onCreate.
    }

    /**
     * No dependencies, so androidx.startup may run this before or after any other initializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
