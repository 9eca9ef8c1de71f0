/*
 * A message with code -4 carrying a TimeInfo under the data key; TimeInfo pairs a now_ms timestamp
 * in milliseconds with a sync_interval value.
 */
package club.dratenia.mgvoice.m_message.message;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class IMTimeMessage extends IMBaseMessage {
    @SerializedName("data")
    private TimeInfo timeInfo;

    public IMTimeMessage() {
        super(-4);
    }

    public final TimeInfo getTimeInfo() {
        return this.timeInfo;
    }

    public final void setTimeInfo(TimeInfo timeInfo) {
        this.timeInfo = timeInfo;
    }

    @Keep
    public static final class TimeInfo {

        /**
         * Defaults to the local clock at construction, so a TimeInfo built without a now_ms value
         * still reports a time.
         */
        @SerializedName("now_ms")
        private final long nowInMs = System.currentTimeMillis();

        @SerializedName("sync_interval")
        private int syncInterval;

        public final long getNowInMs() {
            return this.nowInMs;
        }

        public final int getSyncInterval() {
            return this.syncInterval;
        }
    }
}
