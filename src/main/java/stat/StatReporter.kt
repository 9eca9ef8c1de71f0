package stat

import android.content.Context
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A listener of the app's statistics: each event, with its fields, is handed to every reporter
 * registered in [listeners] (e.g. the Firebase Analytics one).
 */
abstract class StatReporter {

    abstract fun trackEvent(context: Context?, key: String, map: HashMap<*, *>)

    abstract fun trackChooseMusicList(context: Context?, value: String)

    companion object {
        /** The reporters registered at start (AppApplication adds the Firebase Analytics one). */
        @JvmField
        val listeners = CopyOnWriteArrayList<StatReporter>()
    }
}
