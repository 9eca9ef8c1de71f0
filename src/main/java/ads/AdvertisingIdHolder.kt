package ads

/**
 * The Google advertising id, set by AdvertisingIdLoader; null until it has been read.
 */
object AdvertisingIdHolder {
    @Volatile
    @JvmField
    var advertisingId: String? = null
}
