package apk

/**
 * The channel the APK's extra info names.
 */
class PackageItem(val channel: String?)
