package app.image

/**
 * The distribution channel, set from the APK at start-up ("unknown" when it has none); empty before.
 */
object AppChannel {
    @JvmField
    var channel: String = ""
}
