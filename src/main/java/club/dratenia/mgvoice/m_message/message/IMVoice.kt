/*
 * Voice content with a url, a duration and a local path, passing 3 to the IMData constructor.
 * localPath defaults to an empty string and carries the GsonExclude annotation.
 */
package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import qsbk.app.chat.common.utils.gson.GsonExclude

@Keep
open class IMVoice(
    @SerializedName("url")
    var url: String,
    @SerializedName("duration")
    var duration: Int,
    @SerializedName("local_path")
    @GsonExclude
    var localPath: String = "",

) :
    IMData(3) {

    /**
     * Equality includes localPath, so two voices with the same url and duration but different
     * local paths are unequal. hashCode uses the same three fields to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is IMVoice) {
            return false
        }

        return url == other.url && duration == other.duration && localPath == other.localPath
    }

    override fun hashCode(): Int {
        return (url.hashCode() * 31 + duration) * 31 + localPath.hashCode()
    }

    override fun toString(): String {
        return "IMVoice(url='$url', duration=$duration, localPath='$localPath')"
    }
}
