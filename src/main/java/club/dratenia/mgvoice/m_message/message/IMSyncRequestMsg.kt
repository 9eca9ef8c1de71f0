/*
 * Builds the sync request message, type -2 by default, whose "data" object wraps a list of
 * entries, each pairing a sync type with a local sequence id.
 */
package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class IMSyncRequestMsg(override val type: Int = -2,
                                 @SerializedName("data") val syncs: SyncList) : IMBaseMessage(type) {

    companion object

    @Keep
    open class IMRequestSyncData(@SerializedName("sync_type") var requestSyncType: String,
                                 @SerializedName("local_seqid") var localSeqId: Long) {
        /**
         * Copies thisSeqId, not preSeqId, into localSeqId, so the request carries the current id
         * of that IMSyncData.
         */
        constructor(imSyncData: IMSyncData) : this(imSyncData.syncType, imSyncData.thisSeqId)
    }

    @Keep
    class SyncList(@SerializedName("syncs") val syncs: List<IMRequestSyncData>?) {
        constructor(): this(ArrayList())
    }

    constructor(syncs: SyncList) : this(-2, syncs)

    override fun toString(): String = buildString {
        // A null list yields an empty string, and entries are appended with no separator between
        // them.
        syncs.syncs?.forEach {
            append("t=${it.requestSyncType} seq=${it.localSeqId}")
        }
    }

}
