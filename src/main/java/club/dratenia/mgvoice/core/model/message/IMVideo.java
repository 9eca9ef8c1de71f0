/*
 * Video payload with data type 4, mapped from url, cover, width and height. The constructor and
 * the url and cover setters reject null through Kotlin checks. equals and hashCode cover all four
 * fields, so a changed cover or dimension makes two videos differ.
 */
package club.dratenia.mgvoice.core.model.message;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@Keep
public class IMVideo extends IMData {

    @SerializedName("url")
    public String url;

    @SerializedName("cover")
    public String cover;

    /**
     * Width and height are stored as given with no range check, so zero or negative values pass
     * through.
     */
    @SerializedName("width")
    public int width;

    @SerializedName("height")
    public int height;

    public IMVideo(@NonNull String url, @NonNull String cover, int width, int height) {
        super(4);
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(cover, "cover");
        this.url = url;
        this.cover = cover;
        this.width = width;
        this.height = height;
    }

    /**
     * Intrinsics.areEqual is null-aware, treating two nulls as equal, so the string comparisons do
     * not throw when a field is null.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof IMVideo)) return false;
        IMVideo _other = (IMVideo) other;

        if (!Intrinsics.areEqual(this.url, _other.url)) return false;
        if (!Intrinsics.areEqual(this.cover, _other.cover)) return false;
        if (this.width != _other.width) return false;
        if (this.height != _other.height) return false;

        return true;
    }

    @NonNull
    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(@NonNull String url) {
        Intrinsics.checkParameterIsNotNull(url, "<set-?>");
        this.url = url;
    }

    @NonNull
    public final String getCover() {
        return this.cover;
    }

    public final void setCover(@NonNull String cover) {
        Intrinsics.checkParameterIsNotNull(cover, "<set-?>");
        this.cover = cover;
    }

    public final int getWidth() {
        return this.width;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    /**
     * Folds the fields in declaration order with multiplier 31:
     * ((url*31+cover)*31+width)*31+height. For example, hashes 1 and 2 at 640x480 give
     * ((31+2)*31+640)*31+480 = 52033.
     */
    @Override
    public int hashCode() {
        int result = this.url.hashCode();

        result = result * 31 + this.cover.hashCode();
        result = result * 31 + width;
        result = result * 31 + height;

        return result;
    }
}
