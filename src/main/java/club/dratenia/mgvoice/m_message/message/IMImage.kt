/*
 * Image payload registered as data type 2. Gson maps url, width and height, and localPath also
 * carries the GsonExclude marker. imageUrl picks the path to show, and equality covers all four
 * fields.
 */
package club.dratenia.mgvoice.m_message.message

import android.text.TextUtils
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import qsbk.app.chat.common.utils.gson.GsonExclude

@Keep
open class IMImage(
    @SerializedName("url")
    var url: String,
    @SerializedName("width")
    var width: Int,
    @SerializedName("height")
    var height: Int,
    /**
     * 本地路径
     */
    @SerializedName("local_path")
    @GsonExclude
    var localPath: String = "",
) : IMData(2) {

    val imageUrl: String
        get() = when {
            !TextUtils.isEmpty(url) -> url
            TextUtils.isEmpty(localPath) -> ""
            else -> localPath
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IMImage) return false
        if (url != other.url) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (localPath != other.localPath) return false

        return true
    }

    /**
     * Combines the same four fields that equals compares, so equal images always hash alike.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + localPath.hashCode()
        return result
    }

}
