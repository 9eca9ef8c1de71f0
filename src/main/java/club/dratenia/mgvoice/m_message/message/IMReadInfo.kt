/*
 * Gson model that holds a read client id and a read timestamp, both null by default.
 */
package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IMReadInfo(
    @SerializedName("read_client_id")
    var readClientId: String? = null,
    @SerializedName("read_ts")
    var readTs: Long? = null
) : IMData(104)
