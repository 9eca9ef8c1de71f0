/*
 * Pairs an optional icon with an optional name, and either one may be null.
 */
package club.dratenia.mgvoice.core.arouter.provider.usercenter

import androidx.annotation.Keep

@Keep
data class WealthLevelRange(
    val icon: String?,
    val name: String?,
)
