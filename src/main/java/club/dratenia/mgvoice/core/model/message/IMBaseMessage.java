/*
 * Base for IM messages. It holds a type code and sequence-sync metadata: need_sync, pre_seqid,
 * sync_type and this_seqid. The type is final and transient, and Gson skips transient fields by
 * default, so the value comes only from the subclass constructor and never from JSON. The four
 * sync fields carry GsonExclude in addition to their JSON names.
 */
package club.dratenia.mgvoice.core.model.message;

import androidx.annotation.Keep;

import qsbk.app.chat.common.utils.gson.GsonExclude;

import com.google.gson.annotations.SerializedName;

@Keep
public class IMBaseMessage {
    @SerializedName("need_sync")
    @GsonExclude
    public boolean needSync;
    @SerializedName("pre_seqid")
    @GsonExclude
    public long preSeq;
    @SerializedName("sync_type")
    @GsonExclude
    public String syncType;
    @SerializedName("this_seqid")
    @GsonExclude
    public long thisSeq;
    @SerializedName("type")
    public final transient int type;

    public IMBaseMessage(int type) {
        this.type = type;
        // The default sync type is "s", the same value as IMConstants.SyncType.S.
        this.syncType = "s";
    }

    public final boolean getNeedSync() {
        return this.needSync;
    }

    public final long getPreSeq() {
        return this.preSeq;
    }

    public final String getSyncType() {
        return this.syncType;
    }

    public final long getThisSeq() {
        return this.thisSeq;
    }

    /**
     * This is the only accessor that is not final, so a subclass may report a type other than the
     * one it passed to the constructor.
     */
    public int getType() {
        return this.type;
    }

    public final void setNeedSync(boolean needSync) {
        this.needSync = needSync;
    }

    public final void setPreSeq(long preSeq) {
        this.preSeq = preSeq;
    }

    public final void setSyncType(String syncType) {
        this.syncType = syncType;
    }

    public final void setThisSeq(long thisSeq) {
        this.thisSeq = thisSeq;
    }
}
