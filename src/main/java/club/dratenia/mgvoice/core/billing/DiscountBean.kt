/*
 * Holds giveaway type, biz id (both default -1) and title; isGoldType means type 1.
 */
package club.dratenia.mgvoice.core.billing

import androidx.annotation.Keep

@Keep
data class DiscountBean(
    var giveaway_type: Int = -1,
    var biz_id: Int = -1,
    var giveaway_type_title: String?
) {
    val isGoldType get() = giveaway_type == 1
}
