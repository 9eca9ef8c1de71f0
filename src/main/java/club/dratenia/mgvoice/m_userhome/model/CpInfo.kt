/*
 * Top-level CP page response that nests the BasicInfo rules, the current user and the CP partner
 * list.
 */
package club.dratenia.mgvoice.m_userhome.model

import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

data class CpInfo(
        @SerializedName("base_info")
        val baseInfo: BasicInfo? = null,
        @SerializedName("my_info")
        val myInfo: User? = null,
        @SerializedName("cp_users")
        val cpUsers: List<CpUser?>? = null
)
