/*
 * Gson model of one CP binding between two users, with sender, receiver, days bound, bind time and
 * keepsake icon.
 */
package club.dratenia.mgvoice.m_userhome.model

import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

data class CpDetails(
        val id: Int? = null,
        @SerializedName("from_user_info")
        val fromUserInfo: User? = null,
        @SerializedName("to_user_info")
        val toUserInfo: User? = null,
        @SerializedName("bind_days")
        val bindDays: Long? = null, //绑定天数
        @SerializedName("keepsake_icon")
        val keepsakeIcon: String? = null,
        @SerializedName("bind_at")
        val bindAt: Long? = null,  //绑定时间
)
