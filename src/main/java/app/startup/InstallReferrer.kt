package app.startup

/**
 * The install referrer from Play, set once ReferrerConnectionListener has read it; empty before.
 */
object InstallReferrer {
    @Volatile
    @JvmField
    var referrer: String = ""
}
