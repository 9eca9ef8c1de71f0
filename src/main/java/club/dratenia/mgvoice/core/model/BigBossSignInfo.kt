/*
 * Holds an optional coin amount, which is null when not set.
 */
package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep

@Keep
data class BigBossSignInfo(var coin: Int? = null)
