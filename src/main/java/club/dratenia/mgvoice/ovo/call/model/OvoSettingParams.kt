/*
 * Holds just the two my_ fields that OvoSettings also carries, without its option lists.
 */
package club.dratenia.mgvoice.ovo.call.model

import androidx.annotation.Keep

@Keep
data class OvoSettingParams(
    val my_vdo_call: Int,
    val my_vdo_call_price: Int
)
