package club.dratenia.mgvoice.push.startup

import android.content.Context
import club.dratenia.mgvoice.core.startup.CoreInitializer
import g2.b_2
import push.notification.PushTracker

class PushInitializer : b_2<Unit> {
    /**
     * Each call records one "launch" event and does nothing else.
     */
    override fun b(context: Context) {
        PushTracker.track("launch")
    }

    override fun a(): List<Class<out b_2<*>>> {
        return listOf(CoreInitializer::class.java)
    }
}
