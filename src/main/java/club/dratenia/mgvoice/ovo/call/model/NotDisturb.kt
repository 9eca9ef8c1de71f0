/*
 * Carries a single toast text, and @Keep stops it being shrunk away.
 */
package club.dratenia.mgvoice.ovo.call.model

import androidx.annotation.Keep

@Keep
data class NotDisturb(
    val toast: String
)
