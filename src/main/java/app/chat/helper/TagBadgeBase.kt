package app.chat.helper

/**
 * Base of the tag beans that show a badge-like image (badges, country, beauty id).
 */
abstract class TagBadgeBase {
    companion object {
        // Whether OOM crash reports may be uploaded, from the global config.
        var oomCrashUploadEnabled = true
    }
}
