/*
 * User profile model that adds counts, unread markers, links and task tips to User; localUserInfo
 * builds a new instance from any User.
 */
package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import com.google.gson.annotations.SerializedName

@Keep
data class UserInfo(
        val follow_count: Int = 0,
        val fan_count: Int = 0,
        val visit_count: Int = 0,
        val login_type: String? = null,
        val group: String? = null,
        var noble_data: NobleBean? = null,
        var withdrawable_money_str: String? = "",
        var is_invite_open: Boolean = false,
        var visit_unread: UnReadBean? = null,
        var fans_unread: UnReadBean? = null,
        var partner_link: String? = null,
        @SerializedName("invite_link")
        var inviteLink: String? = null,
        @SerializedName("mine_task_tips")
        var mineTaskTips: MineTaskTipsBean? = null

) : User(), IUserProfileItem {
    companion object {
        /**
         * Copies the base fields through copyUser, then copies the extra mutable fields only if
         * the source is itself a UserInfo; the val counts, login_type and group are never copied
         * here and keep their defaults of 0 or null.
         */
        fun localUserInfo(user: User): UserInfo {
            val sUserInfo = UserInfo()
            sUserInfo.copyUser(user)
            (user as? UserInfo)?.let {
                sUserInfo.mineTaskTips = it.mineTaskTips
                sUserInfo.is_invite_open = it.is_invite_open
                sUserInfo.partner_link = it.partner_link
                sUserInfo.inviteLink = it.inviteLink
                sUserInfo.noble_data = it.noble_data
                sUserInfo.withdrawable_money_str = it.withdrawable_money_str
                sUserInfo.visit_unread = it.visit_unread
                sUserInfo.fans_unread = it.fans_unread
            }
            return sUserInfo
        }
    }
}
