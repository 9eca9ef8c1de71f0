/*
 * App Startup initializer that records a "launch" event with PushTracker; listing CoreInitializer
 * as a dependency makes androidx.startup create that one first.
 */
package club.dratenia.mgvoice.push.startup

import android.content.Context
import club.dratenia.mgvoice.core.startup.CoreInitializer
import androidx.startup.Initializer
import push.notification.PushTracker

class PushInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        PushTracker.track("launch")
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(CoreInitializer::class.java)
    }
}
