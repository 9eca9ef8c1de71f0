/*
 * Message of kind -3 by default reporting a sync failure. Gson maps its "data" object into
 * IMSyncErrorData: which sync was requested, the local sequence id, and the previous and current
 * sequence ids at the error point. The type can be passed in to override the default kind.
 */
package club.dratenia.mgvoice.core.model.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class IMSyncErrorMsg(
    type: Int = -3,
    @SerializedName("data")
    val error: IMSyncErrorData
) : IMBaseMessage(type) {

    /**
     * All four fields are non-null in Kotlin and read from the snake_case JSON keys named on each.
     */
    @Keep
    data class IMSyncErrorData(
        @SerializedName("sync_type")
        var requestSyncType: String,
        @SerializedName("local_seqid")
        var localSeqId: Long,
        @SerializedName("error_pre_seqid")
        var errorPreSeqId: Long,
        @SerializedName("error_this_seqid")
        var errorThisSeqId: Long
    ) {

        /**
         * Replaces the generated data-class text with a field-by-field form using the Kotlin
         * property names in declaration order.
         */
        override fun toString(): String {
            val sb = StringBuilder()
            sb.append("IMSyncErrorData(requestSyncType=")
            sb.append(requestSyncType)
            sb.append(", localSeqId=")
            sb.append(localSeqId)
            sb.append(", errorPreSeqId=")
            sb.append(errorPreSeqId)
            sb.append(", errorThisSeqId=")
            sb.append(errorThisSeqId)
            sb.append("")
            return sb.toString()
        }
    }
}
