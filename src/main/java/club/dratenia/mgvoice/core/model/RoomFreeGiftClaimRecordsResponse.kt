/*
 * Wraps a list of free gift claim records, empty by default.
 */
package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RoomFreeGiftClaimRecordsResponse(
    val records: List<FreeGiftClaimRecordItem> = emptyList(),
) : Serializable
