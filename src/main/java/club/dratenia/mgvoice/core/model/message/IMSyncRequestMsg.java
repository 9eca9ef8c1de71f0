/*
 * Builds the outgoing sync request. The Companion turns a list of IMSyncData into
 * IMRequestSyncData entries, each keeping its sync type and using thisSeqId as local_seqid, while
 * preSeqId is not carried over. It wraps them in a SyncList, serialized under data.syncs, and
 * hands that to a message of type -2. The type is stored both in the base class and in this
 * class's own field, which getType returns, and toString flattens the entries into a compact log
 * string.
 */
package club.dratenia.mgvoice.core.model.message;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class IMSyncRequestMsg extends IMBaseMessage {

    public static final Companion Companion = new Companion(null);

    @SerializedName("data")
    public final SyncList syncs;

    /**
     * Holds the same value passed to the base constructor, and getType reads this copy rather than
     * the base one.
     */
    public final int type;

    @Override
    public int getType() {
        return type;
    }

    public final SyncList getSyncs() {
        return syncs;
    }

    @NonNull
    @Override
    public String toString() {
        // Entries are appended with no separator, so syncs of type a and b with seq 5 and 7 give
        // "t=a seq=5t=b seq=7"; a null or empty list gives an empty string.
        StringBuilder sb = new StringBuilder();
        List<IMRequestSyncData> list;
        List<IMRequestSyncData> gsyncs = syncs.getSyncs();
        if (gsyncs != null) {
            list = gsyncs;
            for (IMRequestSyncData sync : list) {
                sb.append("t=")
                  .append(sync.getRequestSyncType())
                  .append(" seq=")
                  .append(sync.getLocalSeqId());
            }
        }

        String result = sb.toString();
        Intrinsics.checkExpressionValueIsNotNull(result, "sb.toString()");
        return result;
    }

    public IMSyncRequestMsg(int type, @NonNull SyncList syncs) {
        super(type);
        this.type = type;
        this.syncs = syncs;
    }

    /**
     * -2 is the default request type; the Kotlin default-argument constructor below falls back to
     * the same value.
     */
    public IMSyncRequestMsg(@NonNull SyncList syncs) {
        this(-2, syncs);
    }

    // Kotlin default-argument constructor: bit 0 of the mask means the type was omitted
    public IMSyncRequestMsg(int type, SyncList syncs, int mask, DefaultConstructorMarker marker) {
        // Example: mask 1 with type 9 still yields -2, while mask 0 keeps 9.
        this((mask & 1) != 0 ? -2 : type, syncs);
    }

    /**
     * Request-side entry serialized as sync_type and local_seqid; the constructor and setter throw
     * if the type is null.
     */
    @Keep
    public static class IMRequestSyncData {

        @SerializedName("sync_type")
        public String requestSyncType;

        @SerializedName("local_seqid")
        public long localSeqId;

        public IMRequestSyncData(@NonNull String requestSyncType, long localSeqId) {
            Intrinsics.checkParameterIsNotNull(requestSyncType, "requestSyncType");
            this.requestSyncType = requestSyncType;
            this.localSeqId = localSeqId;
        }

        public final String getRequestSyncType() {
            return this.requestSyncType;
        }

        public final void setRequestSyncType(@NonNull String requestSyncType) {
            Intrinsics.checkParameterIsNotNull(requestSyncType, "<set-?>");
            this.requestSyncType = requestSyncType;
        }

        public final long getLocalSeqId() {
            return this.localSeqId;
        }

        public final void setLocalSeqId(long localSeqId) {
            this.localSeqId = localSeqId;
        }

        /**
         * Copies the sync type and uses thisSeqId as the local sequence id, dropping preSeqId; a
         * source with a null sync type fails the non-null check.
         */
        public IMRequestSyncData(@NonNull IMSyncData imSyncData) {
            this(imSyncData.getSyncType(), imSyncData.getThisSeqId());
        }
    }

    @Keep
    public static final class SyncList {

        @SerializedName("syncs")
        public final List<IMRequestSyncData> syncs;

        public final List<IMRequestSyncData> getSyncs() {
            return this.syncs;
        }

        /**
         * Keeps the given list reference without copying it, so later changes to the caller's list
         * show up in the request.
         */
        public SyncList(@NonNull List<? extends IMRequestSyncData> syncs) {
            this.syncs = (List) syncs;
        }

        /**
         * Starts with an empty list, so getSyncs on a default SyncList is non-null.
         */
        public SyncList() {
            this(new ArrayList());
        }
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Entry point; it goes through the single-argument constructor, so the resulting message
         * type is always -2.
         */
        @NonNull
        public final IMSyncRequestMsg toSyncRequestMsg(@NonNull List<? extends IMSyncData> things) {
            Intrinsics.checkParameterIsNotNull(things, "things");
            return new IMSyncRequestMsg(this.toSyncList(things));
        }

        @NonNull
        private List<IMRequestSyncData> syncDataToRequestSyncData(@NonNull List<? extends IMSyncData> datas) {
            ArrayList syncs = new ArrayList();

            IMSyncData data;
            // Each next() is followed by an add, so every source item becomes exactly one entry in
            // the same order, and empty input gives an empty list.
            for (Iterator iterator = datas.iterator(); iterator.hasNext(); syncs.add(new IMRequestSyncData(data))) {
                data = (IMSyncData) iterator.next();
            }

            return syncs;
        }

        @NonNull
        private SyncList toSyncList(@NonNull List<? extends IMSyncData> data) {
            return new SyncList(this.syncDataToRequestSyncData(data));
        }
    }
}
