package stat

import android.content.Context
import java.util.HashMap

/**
 * A listener of the app's statistics: each event, with its fields, is handed to every reporter
 * registered with InstrumentStat (e.g. the Firebase Analytics one).
 */
abstract class StatReporter {

    abstract fun trackEvent(context: Context?, key: String, map: HashMap<*, *>)

    abstract fun trackChooseMusicList(context: Context?, value: String)
}
