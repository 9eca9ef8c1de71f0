package compat

/**
 * The outlined string templates: the value between a prefix and a suffix.
 */
object TextFormatter {
    @JvmStatic
    fun format(value: Any?, prefix: String, suffix: String): String = prefix + value + suffix

    @JvmStatic
    fun wrap(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
}
