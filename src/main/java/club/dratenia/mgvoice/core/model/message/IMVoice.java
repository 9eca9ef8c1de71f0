/*
 * Voice-clip payload with data type 3, mapped from url and duration. The constructor and url
 * setter reject a null url, and equals and hashCode both use url and duration.
 */
package club.dratenia.mgvoice.core.model.message;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@Keep
public class IMVoice extends IMData {

    @SerializedName("url")
    public String url;

    @SerializedName("duration")
    public int duration;

    public IMVoice(@NonNull String url, int duration) {
        super(3);
        Intrinsics.checkParameterIsNotNull(url, "url");
        this.url = url;
        this.duration = duration;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof IMVoice)) return false;
        IMVoice _other = (IMVoice) other;

        if (!Intrinsics.areEqual(this.url, _other.url)) return false;
        if (this.duration != _other.duration) return false;

        return true;
    }

    public final int getDuration() {
        return this.duration;
    }

    @NonNull
    public final String getUrl() {
        return this.url;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final void setUrl(@NonNull String url) {
        Intrinsics.checkParameterIsNotNull(url, "<set-?>");
        this.url = url;
    }

    /**
     * Computes url hash times 31 plus duration; for example, url hash 4 and duration 12 give 136.
     */
    @Override
    public int hashCode() {
        int result = this.url.hashCode();

        result = result * 31 + duration;

        return result;
    }
}
