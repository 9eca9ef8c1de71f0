/*
 * Read receipt data of kind 104 with the reading client's id and the read timestamp; both default
 * to null, so the type can be built with no arguments.
 */
package club.dratenia.mgvoice.core.model.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IMReadInfo(
        @SerializedName("read_client_id")
        var readClientId: String? = null,
        @SerializedName("read_ts")
        var readTs: Long? = null
) : IMData(104) {
    override fun toString() = "IMReadInfo(readClientId=$readClientId, readTs=$readTs)"
}
