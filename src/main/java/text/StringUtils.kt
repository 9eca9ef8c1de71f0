package text

/** Null-safe string checks shared by the Java and Kotlin callers (kotlin.text under one name). */
object StringUtils {

    /** True for null, empty or whitespace only. */
    @JvmStatic
    fun isBlank(s: CharSequence?): Boolean = s == null || s.isBlank()

    /** True for null or empty. */
    @JvmStatic
    fun isEmpty(s: CharSequence?): Boolean = s.isNullOrEmpty()

    /** The text without leading and trailing whitespace. */
    @JvmStatic
    fun trim(s: CharSequence): CharSequence = s.trim()

    /** Whether s holds other; false for a null s. */
    @JvmStatic
    fun contains(s: CharSequence?, other: CharSequence, ignoreCase: Boolean): Boolean =
        s != null && s.contains(other, ignoreCase)
}
