package club.dratenia.mgvoice.core.model.message

import androidx.annotation.Keep
import o0.i.c.s.b

@Keep
class IMSyncErrorMsg(
    override val type: Int = -3,
    @b("data")
    val error: IMSyncErrorData
) : IMBaseMessage(type) {

    @Keep
    data class IMSyncErrorData(
        @b("sync_type")
        var requestSyncType: String,
        @b("local_seqid")
        var localSeqId: Long,
        @b("error_pre_seqid")
        var errorPreSeqId: Long,
        @b("error_this_seqid")
        var errorThisSeqId: Long
    ) {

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
