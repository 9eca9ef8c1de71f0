package util

/**
 * Whether at least two of the share-target social apps are installed (AppApplication sets FLAG at
 * start from their launch intents).
 */
object NewPasswordWatcher {
    @JvmField
    var FLAG = false

    /** The social apps the share dialogs send to (app.webshare.ShareChannels). */
    @JvmField
    val packages = listOf("com.whatsapp", "com.facebook.katana", "com.instagram.android", "com.twitter.android")
}
