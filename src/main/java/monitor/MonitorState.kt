package monitor

/**
 * The main-thread monitor running in this process, null until AppApplication starts one.
 */
object MonitorState {
    @Volatile
    @JvmField
    var current: MonitorTask? = null
}
