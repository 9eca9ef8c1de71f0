/*
 * Wraps a user for a user-card prompt as type 105 data; a muted card neither creates a session nor
 * raises the unread count.
 */
package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

/**
 * 查看资料卡（ user card ） 的消息提示
 */
@Keep
data class IMUserCard(@SerializedName("user") var user: User?) : IMData(105) {

    @SerializedName("is_mute")
    var isMute = false

    var isShown = false

    override fun needAddUnreadNum(): Boolean = !isMute

    override fun needCreateSession(): Boolean = !isMute

    override fun needCreateSessionAndUnread(): Boolean = !isMute
}
