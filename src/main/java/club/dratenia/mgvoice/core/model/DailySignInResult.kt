/*
 * Holds a daily sign-in result with one Boolean flag, first, defaulting to false.
 */
package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep

@Keep
data class DailySignInResult(
    var first: Boolean = false
)
