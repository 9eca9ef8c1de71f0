package stat

import android.content.Context

/**
 * Reports an SVGA animation that failed to load or parse, with its file path or url, to every
 * registered statistics reporter.
 */
object SvgaErrorLogger {
    fun log(context: Context?, file: String?) {
        val map = hashMapOf("file" to (file ?: ""))
        StatReporter.listeners.forEach { it.trackEvent(context, "svga_load_error", map) }
    }
}
