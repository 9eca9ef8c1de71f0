/*
 * Gson request body for closing a call room; req_popup defaults to 1.
 */
package club.dratenia.mgvoice.ovo.call.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CloseParams(
    @SerializedName("room_id") val roomId: String,
    @SerializedName("req_popup") val reqPop: Int = 1
)
