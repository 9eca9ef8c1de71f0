package app.image

import com.blankj.utilcode.util.StringUtils
import java.util.Locale

/**
 * String helpers: resource strings formatted with their arguments (in the user's locale, or in
 * Locale.US where digits must stay Latin), and null-safe emptiness and equality checks.
 */
object StringFormatter {

    private val INVALID_FILE_NAME_CHARS = Regex("[\\\\/:*?\"<>|]")

    @JvmStatic
    fun getString(resId: Int, vararg args: Any?): String = StringUtils.getString(resId, *args)

    @JvmStatic
    fun format(resId: Int, vararg args: Any?): String = getString(resId, *args)

    @JvmStatic
    fun format(format: String, vararg args: Any?): String = String.format(format, *args)

    @JvmStatic
    fun formatUS(resId: Int, vararg args: Any?): String = formatUS(getString(resId), *args)

    @JvmStatic
    fun formatUS(format: String, vararg args: Any?): String = String.format(Locale.US, format, *args)

    @JvmStatic
    fun isEmpty(s: CharSequence?): Boolean = s == null || s.length == 0

    @JvmStatic
    fun isNotEmpty(s: CharSequence?): Boolean = !isEmpty(s)

    @JvmStatic
    fun isBlank(s: CharSequence?): Boolean = s == null || s.isBlank()

    /** A value worth using: neither null nor empty. */
    @JvmStatic
    fun isValid(s: CharSequence?): Boolean = !isEmpty(s)

    @JvmStatic
    fun isValidFileName(name: String?): Boolean =
        !isBlank(name) && !INVALID_FILE_NAME_CHARS.containsMatchIn(name!!)

    @JvmStatic
    fun isEqual(a: CharSequence?, b: CharSequence?): Boolean = a?.toString() == b?.toString()

    /** Whether the whole of [s] matches [regex]. */
    @JvmStatic
    fun matches(regex: String, s: CharSequence?): Boolean = s != null && Regex(regex).matches(s)

    /** Appends the value and the suffix, and returns the builder's text. */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Int, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
