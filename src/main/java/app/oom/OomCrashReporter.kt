package app.oom

/**
 * Applies the server's oom-crash switch. When it is on, out-of-memory crashes leave a heap dump
 * (OomCrashHandler, ahead of the handler already installed), and the dumps earlier crashes left
 * are uploaded.
 */
class OomCrashReporter : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        if (!enabled) {
            return
        }
        val current = Thread.getDefaultUncaughtExceptionHandler()
        if (current !is OomCrashHandler) {
            Thread.setDefaultUncaughtExceptionHandler(OomCrashHandler().apply { previousHandler = current })
        }
        HprofFile.upload()
    }
}
