package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import at.b_2

@Keep
open class IMVideo(
    @b_2("url")
    var url: String,
    @b_2("cover")
    var cover: String,
    @b_2("width")
    var width: Int,
    @b_2("height")
    var height: Int
) : IMData(4) {
    /**
     * Only the four fields count. Because of the is-check, a subclass instance can equal a plain
     * IMVideo.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IMVideo) return false
        return url == other.url && cover == other.cover && width == other.width && height == other.height
    }

    override fun hashCode(): Int {
        // Hashes the same four fields that equals compares, so equal videos hash alike.
        return ((url.hashCode() * 31 + cover.hashCode()) * 31 + width) * 31 + height
    }
}
