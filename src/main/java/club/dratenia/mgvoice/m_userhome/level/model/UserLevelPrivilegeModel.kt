/*
 * Gson-mapped list of level privileges read from "level_privilege", each with a required level,
 * two image URLs, a title and a description; getImageUrl compares the required level with
 * UserCenterManager.getLevel() to pick one image.
 */
package club.dratenia.mgvoice.m_userhome.level.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager

@Keep
class UserLevelPrivilegeModel {

    @SerializedName("level_privilege")
    var data: List<UserLevelPrivilege>? = null

    @Keep
    data class UserLevelPrivilege(
        val level: Int,
        @SerializedName("pic_url") val imgUrl: String,
        @SerializedName("black_pic_url") val imgUrlBlack: String,
        val title: String,
        val desc: String
    ) {
        fun getImageUrl(): String {
            // A user at level 5 gets imgUrl for privileges of level 5 or lower and imgUrlBlack for
            // level 6 and higher.
            return if (UserCenterManager.getLevel() >= level) {
                imgUrl
            } else {
                imgUrlBlack
            }
        }
    }
}
