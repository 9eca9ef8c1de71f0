package app.common.context

import androidx.core.text.BidiFormatter

/**
 * User names shown inside other text: isolated for direction, as the room messages wrap them.
 */
object NameFormatter {
    @JvmStatic
    fun format(name: String?): String = BidiFormatter.getInstance().unicodeWrap(name ?: "")

    /**
     * The text without the control and format characters (direction marks, joiners) that can break
     * its layout; BaseCoreTextView shows it after a failed draw.
     */
    @JvmStatic
    fun filter(text: CharSequence?): CharSequence {
        if (text == null) return ""
        val sb = StringBuilder(text.length)
        for (c in text) {
            val type = Character.getType(c).toByte()
            if (type != Character.FORMAT && type != Character.CONTROL) sb.append(c)
        }
        return sb
    }
}
