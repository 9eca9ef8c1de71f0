/*
 * Holds up to four optional RomanticBoxModel entries under the keys ar, en, fr and tr, each null
 * by default.
 */
package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep

@Keep
data class RomanticMessageData(
    val ar: RomanticBoxModel? = null,
    val en: RomanticBoxModel? = null,
    val fr: RomanticBoxModel? = null,
    val tr: RomanticBoxModel? = null,
)
