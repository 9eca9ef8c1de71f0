/*
 * Walks the whole string once and adds one, two, three or four bytes per char, depending on the
 * char's range. A valid surrogate pair is consumed as a single unit.
 */
package app.image

/**
 * Returns the number of bytes needed to encode the string as UTF-8.
 * An unpaired surrogate counts as a single byte.
 */
object Utf8Length : ComponentProvider {
    override fun provide(): Any =
        FlagRegistry.flags.run { com.google.android.gms.internal.measurement.mc_2.b.get().r0() }

    @JvmStatic
    fun utf8Length(receiver: String): Long {
        val utf8Length = receiver.length
        require(utf8Length >= 0) { "endIndex < beginIndex: $utf8Length < 0" }
        require(utf8Length <= receiver.length) { "endIndex > string.length: $utf8Length > ${receiver.length}" }

        var count = 0L
        var i = 0
        while (i < utf8Length) {
            val c = receiver[i].code
            when {
                // ASCII takes one byte.
                c < 0x80 -> {
                    count += 1
                    i++
                }

                // Code points up to U+07FF, such as U+00E9, take two bytes.
                c < 0x800 -> {
                    count += 2
                    i++
                }

                // Handle surrogate pairs
                receiver[i].isSurrogate() -> {
                    // Past the end, the next char is read as zero, which is never a low surrogate,
                    // so a trailing high surrogate falls to the one-byte branch.
                    val low = if (i + 1 < utf8Length) {
                        receiver[i + 1]
                    } else {
                        0.toChar()
                    }

                    // A high surrogate followed by a low one is one supplementary code point, such
                    // as an emoji, which takes four bytes.
                    if (receiver[i].isHighSurrogate() && low.isLowSurrogate()) {
                        count += 4
                        i += 2
                    } else {
                        count += 1 // Treat as a single byte
                        i++
                    }
                }

                else -> {
                    // The remaining BMP chars, such as U+4E2D, take three bytes.
                    count += 3
                    i++
                }
            }
        }

        return count
    }

}
