/*
 * Gson-mapped record of one sync stream: a sync type string plus the current and previous sequence
 * ids, read from sync_type, this_seqid and pre_seqid. Identity rests on the sync type alone, so
 * two records with different sequence ids still compare equal and hash alike, and a set or map
 * keeps one entry per type.
 */
package club.dratenia.mgvoice.core.model.message;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

@Keep
public class IMSyncData {

    @SerializedName("sync_type")
    public String syncType;

    @SerializedName("this_seqid")
    public long thisSeqId;

    @SerializedName("pre_seqid")
    public long preSeqId;

    public IMSyncData(String syncType, long thisSeqId, long preSeqId) {
        this.syncType = syncType;
        this.thisSeqId = thisSeqId;
        this.preSeqId = preSeqId;
    }

    /**
     * TextUtils.equals treats two null types as equal, and both sequence ids are ignored.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (other instanceof IMSyncData) {
            return TextUtils.equals(this.syncType, ((IMSyncData) other).syncType);
        }
        return false;
    }

    /**
     * Hashes only syncType to stay consistent with equals, so syncType must be non-null here or
     * this throws NullPointerException.
     */
    @Override
    public int hashCode() {
        return syncType.hashCode();
    }

    public final String getSyncType() {
        return syncType;
    }

    public final void setSyncType(String syncType) {
        this.syncType = syncType;
    }

    public final long getThisSeqId() {
        return thisSeqId;
    }

    public final void setThisSeqId(long thisSeqId) {
        this.thisSeqId = thisSeqId;
    }

    public final long getPreSeqId() {
        return preSeqId;
    }

    public final void setPreSeqId(long preSeqId) {
        this.preSeqId = preSeqId;
    }

    @Override
    public String toString() {
        return "IMSyncData(requestSyncType='" + syncType + "', thisSeqId=" + thisSeqId + ", preSeqId=" + preSeqId
            + ')';
    }
}
