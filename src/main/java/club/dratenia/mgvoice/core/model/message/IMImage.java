/*
 * Image payload of data type 2 with a remote url, pixel width and height, and a device path marked
 * GsonExclude. getImageUrl falls back to that path when the url is empty.
 */
package club.dratenia.mgvoice.core.model.message;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;


@Keep
public class IMImage extends IMData {
    @SerializedName("url")
    public String url;

    @SerializedName("width")
    public int width;

    @SerializedName("height")
    public int height;

    @SerializedName("local_path")
    @qsbk.app.chat.common.utils.gson.GsonExclude
    public String localPath;

    public IMImage(final String url, int invalidWidth, int invalidHeight, final String localPath) {
        super(2);
        this.url = url;
        this.width = invalidWidth;
        this.height = invalidHeight;
        this.localPath = localPath;
    }

    /**
     * Bit 8 of mask replaces localPath with an empty string, and every other argument passes
     * through unchanged.
     */
    public IMImage(
            final String url, final int invalidWidth, final int invalidHeight, final String localPath, final int mask, final DefaultConstructorMarker marker) {
        this(url, invalidWidth, invalidHeight, (mask & 8) != 0 ? "" : localPath);
    }

    /**
     * Equal only when url, width, height and localPath all match, so the same remote image with a
     * different local path counts as different.
     */
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof IMImage)) {
            return false;
        } else {

            if (!Intrinsics.areEqual(this.url, ((IMImage) other).url)) {
                return false;
            } else if (width != ((IMImage) other).width) {
                return false;
            } else if (height != ((IMImage) other).height) {
                return false;
            } else {
                return Intrinsics.areEqual(localPath, ((IMImage) other).localPath);
            }
        }
    }

    /**
     * Combines the same four fields as equals with the multiply-by-31 step, so equal images give
     * equal hashes.
     */
    public int hashCode() {
        int result = url.hashCode();
        result = result * 31 + width;
        result = result * 31 + height;
        return result * 31 + localPath.hashCode();
    }

    public final String getUrl() {
        return url;
    }

    public final void setUrl(final String value) {
        url = value;
    }

    public final int getWidth() {
        return width;
    }

    public final void setWidth(int value) {
        width = value;
    }

    public final int getHeight() {
        return height;
    }

    public final void setHeight(int value) {
        height = value;
    }

    public final String getImageUrl() {
        // A non-empty remote url wins. Otherwise the local path is used.
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        String localPath = this.localPath;
        // Returns null only when url is empty and localPath is null. An empty localPath is still
        // returned as it is, as the image loader takes a plain path.
        return localPath;
    }

    public final String getLocalPath() {
        return localPath;
    }

    public final void setLocalPath(final String value) {
        localPath = value;
    }
}
