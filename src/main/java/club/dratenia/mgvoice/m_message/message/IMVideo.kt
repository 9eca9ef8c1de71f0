/*
 * Video content with a url, a cover and a pixel width and height, passing 4 to the IMData
 * constructor.
 */
package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
open class IMVideo(
    @SerializedName("url")
    var url: String,
    @SerializedName("cover")
    var cover: String,
    @SerializedName("width")
    var width: Int,
    @SerializedName("height")
    var height: Int
) : IMData(4) {
    /**
     * Equality compares all four fields. hashCode folds the same fields with multiplier 31, so
     * equal videos always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IMVideo) return false
        return url == other.url && cover == other.cover && width == other.width && height == other.height
    }

    override fun hashCode(): Int {
        return ((url.hashCode() * 31 + cover.hashCode()) * 31 + width) * 31 + height
    }
}
