/*
 * Response wrapper with a status flag, an optional gift list and tip text.
 */
package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep

@Keep
data class RspAnniversaryGift(
    var status: Boolean = false,
    var data: List<AnniversaryGiftBean>? = null,
    var tip: String = ""
)
