/*
 * Models a sync error message, type -3 by default, whose Gson "data" payload gives the sync type,
 * the local sequence id, and the error's previous and current sequence ids.
 */
package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class IMSyncErrorMsg(override val type: Int = -3,
                               @SerializedName("data") val error: IMSyncErrorData) : IMBaseMessage(type) {
    @Keep
    data class IMSyncErrorData(@SerializedName("sync_type") var requestSyncType: String,
                               @SerializedName("local_seqid") var localSeqId: Long,
                               @SerializedName("error_pre_seqid") var errorPreSeqId: Long,
                               @SerializedName("error_this_seqid") var errorThisSeqId: Long)
    }
