package club.dratenia.mgvoice.m_room.model.message

import android.content.Context

import androidx.annotation.Keep

import java.util.concurrent.atomic.AtomicLong

import com.google.gson.annotations.SerializedName

@Keep
open class RoomCommonTextMessage : RoomCommonMessage() {

    @SerializedName("c")
    var content: TextContent? = null

    /**
     * Equality and hash use the creation time in milliseconds together with a per-instance
     * sequence number, so two messages created in the same millisecond stay distinct.
     */
    private val initTime = System.currentTimeMillis()

    @Transient
    private val initSeq = SEQ.incrementAndGet()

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
            return initTime == other.initTime && initSeq == other.initSeq
        }
        return false
    }

    override fun hashCode(): Int {
        return 31 * initTime.hashCode() + initSeq.hashCode()
    }

    companion object {
        private val SEQ = AtomicLong()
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
