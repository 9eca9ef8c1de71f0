package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import at.b_2

@Keep
class IMSyncRequestMsg(override val type: Int = -2,
                                 @b_2("data") val syncs: SyncList) : IMBaseMessage(type) {

    companion object

    @Keep
    open class IMRequestSyncData(@b_2("sync_type") var requestSyncType: String,
                                 @b_2("local_seqid") var localSeqId: Long) {
        /**
         * Takes thisSeqId as the local sequence id; preSeqId is dropped.
         */
        constructor(imSyncData: IMSyncData) : this(imSyncData.syncType, imSyncData.thisSeqId)
    }

    @Keep
    class SyncList(@b_2("syncs") val syncs: List<IMRequestSyncData>?) {
        /**
         * This constructor gives an empty list; the list may still be null elsewhere, which
         * toString skips.
         */
        constructor(): this(ArrayList())
    }

    constructor(syncs: SyncList) : this(-2, syncs)

    override fun toString(): String = buildString {
        syncs.syncs?.forEach {
            // Entries are appended with no separator between them.
            append("t=${it.requestSyncType} seq=${it.localSeqId}")
        }
    }

}
