package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import at.b_2

@Keep
class IMSyncErrorMsg(override val type: Int = -3,
                               @b_2("data") val error: IMSyncErrorData) : IMBaseMessage(type) {
    /**
     * Type -3 error payload: the local sequence id beside the previous and current ids reported
     * for that sync type.
     */
    @Keep
    data class IMSyncErrorData(@b_2("sync_type") var requestSyncType: String,
                               @b_2("local_seqid") var localSeqId: Long,
                               @b_2("error_pre_seqid") var errorPreSeqId: Long,
                               @b_2("error_this_seqid") var errorThisSeqId: Long)
    }
