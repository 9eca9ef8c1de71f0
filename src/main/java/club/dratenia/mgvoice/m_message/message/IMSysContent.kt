/*
 * Carries a system message's text and optional buttons as type 5 data. Equality compares the
 * button array by content, and inherited flags decide whether the message opens a session and
 * raises the unread count.
 */
package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.model.QBSysButton

/**
 * 系统消息
 * 当类型为5的时候是系统消息
 */
@Keep
data class IMSysContent(@SerializedName("content")var content:String?,
                        @SerializedName("buttons")var buttons: Array<QBSysButton>?) : IMData(5){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as IMSysContent

        if (content != other.content) return false
        // Arrays compare by reference by default, so the buttons are compared element by element;
        // two null arrays count as equal, and one null array as different.
        if (buttons != null) {
            if (other.buttons == null) return false
            if (!buttons.contentEquals(other.buttons)) return false
        } else if (other.buttons != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = content?.hashCode() ?: 0
        result = 31 * result + (buttons?.contentHashCode() ?: 0)
        return result
    }

    /**
     * Only an inherited flag equal to 1 counts; null or any other value gives false, and
     * needCreateSession applies the same rule.
     */
    override fun needAddUnreadNum(): Boolean {
        val incrUnread = isIncrUnread
        return incrUnread != null && incrUnread == 1
    }

    override fun needCreateSession(): Boolean {
        val createSessionBool = isCreateSession
        return createSessionBool != null && createSessionBool == 1
    }

    override fun needCreateSessionAndUnread(): Boolean {
        return needCreateSession() && needAddUnreadNum()
    }

}
