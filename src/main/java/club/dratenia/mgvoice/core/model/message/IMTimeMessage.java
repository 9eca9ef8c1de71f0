/*
 * Time message with base type -4 whose data object carries a now timestamp and a sync_interval
 * value.
 */
package club.dratenia.mgvoice.core.model.message;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

@Keep
public final class IMTimeMessage extends IMBaseMessage {

    @SerializedName("data")
    public TimeInfo timeInfo;

    @Nullable
    public final TimeInfo getTimeInfo() {
        return this.timeInfo;
    }

    public final void setTimeInfo(@Nullable TimeInfo timeInfo) {
        this.timeInfo = timeInfo;
    }

    @Keep
    public static final class TimeInfo {

        /**
         * Starts as the device clock at construction time; Gson overwrites it by reflection when
         * the JSON includes now, even though the field is final.
         */
        @SerializedName("now")
        public final long now = System.currentTimeMillis();

        @SerializedName("sync_interval")
        public int syncInterval;

        public final long getNow() {
            return this.now;
        }

        public final int getSyncInterval() {
            return this.syncInterval;
        }
    }

    public IMTimeMessage() {
        super(-4);
    }
}
