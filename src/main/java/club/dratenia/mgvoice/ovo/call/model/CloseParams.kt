package club.dratenia.mgvoice.ovo.call.model

import androidx.annotation.Keep

import at.b_2

/**
 * req_popup is 1 unless the caller passes another value.
 */
@Keep
data class CloseParams(
    @b_2("room_id") val roomId: String,
    @b_2("req_popup") val reqPop: Int = 1
)
