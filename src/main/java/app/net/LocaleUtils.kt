/*
 * Holds a helper that lower-cases header text under a caller-given locale.
 */
package app.net

import java.util.Locale

object LocaleUtils {
    // Lower-cases the text with [defaultLocale].
    @JvmStatic
    fun toLowerCase(locale: Locale, name: String, s: String, defaultLocale: Locale, callerName: String): String {
        return s.lowercase(defaultLocale)
    }
}
