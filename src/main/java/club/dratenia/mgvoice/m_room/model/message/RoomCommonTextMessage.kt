package club.dratenia.mgvoice.m_room.model.message

import android.content.Context

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
open class RoomCommonTextMessage : RoomCommonMessage() {

    @SerializedName("c")
    var content: TextContent? = null

    /**
     * Equality and hash use only the creation time in milliseconds. Content is ignored, so two
     * messages created in the same millisecond are equal.
     */
    private val initTime = System.currentTimeMillis()

    /**
     * Shown whenever content exists, even if its text is null.
     */
    override fun canShowOnScreen() = content != null

    override fun getMessageShowContent(context: Context) = content?.text

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other is RoomCommonTextMessage) {
            return initTime == other.initTime
        }
        return false
    }

    override fun hashCode(): Int {
        return initTime.hashCode()
    }


    /**
     * 文本消息
     *
     */
    class TextContent {
        /**
         * 文本消息  文本内容
         *
         */
        @SerializedName("text")
        var text: String? = null
    }


}
