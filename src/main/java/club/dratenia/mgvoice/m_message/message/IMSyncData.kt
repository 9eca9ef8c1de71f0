/*
 * Holds one sync stream's type with its current and previous sequence ids, read by Gson under
 * snake_case keys. Equality and hashing use only the sync type, so sets or maps keep one entry per
 * type whatever its ids.
 */
package club.dratenia.mgvoice.m_message.message

import android.text.TextUtils
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
open class IMSyncData(@SerializedName("sync_type") var syncType: String,
                      @SerializedName("this_seqid") var thisSeqId: Long,
                      @SerializedName("pre_seqid") var preSeqId: Long) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is IMSyncData) {
            return TextUtils.equals(syncType, other.syncType)
        }
        return false
    }

    override fun hashCode(): Int {
        return syncType.hashCode()
    }

    override fun toString(): String {
        return "IMSyncData(requestSyncType='$syncType', thisSeqId=$thisSeqId, preSeqId=$preSeqId)"
    }

}
