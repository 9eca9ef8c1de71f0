/*
 * Carries a user card as IM type 105. The is_mute flag alone gates unread counting and session
 * creation: all three checks return its negation.
 */
package club.dratenia.mgvoice.core.model.message

import androidx.annotation.Keep

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

import com.google.gson.annotations.SerializedName

@Keep
data class IMUserCard(
    @SerializedName("user")
    var user: User?
) : IMData(105) {
    /**
     * 消息是否被禁止
     */
    @SerializedName("is_mute")
    var isMute: Boolean = false

    /**
     * 是否被显示
     */
    var isShown = false

    /**
     * 是否需要增加未读数
     */
    override fun needAddUnreadNum(): Boolean {
        return !isMute
    }

    /**
     * 是否需要创建会话
     */
    override fun needCreateSession(): Boolean {
        return !isMute
    }

    /**
     * 是否需要创建会话并且增加未读数
     */
    override fun needCreateSessionAndUnread(): Boolean {
        return !isMute
    }
}
