package app.room.action

/**
 * Where a room screen shows a short tip text (AutoUseMicListener's mic tips).
 */
fun interface TipSink {
    fun showTip(msg: String)
}
