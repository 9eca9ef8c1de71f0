/*
 * Holds an invite record that Gson reads using the JSON keys given in @SerializedName, and that
 * can be passed between Android components as a Parcelable; isEmtry tells whether any field the
 * invite needs is missing.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * description : 用户邀请实体类
 */
@Keep
@Parcelize
class UserInvite(
        // 宣传语
        @SerializedName("content")
        var content: String? = "",
        // 被绑定用户的头像
        @SerializedName("head_icon")
        var headIcon: String? = "",
        // 被绑定用户的昵称
        @SerializedName("nick")
        var nick: String? = "",
        // 被绑定用户的id
        @SerializedName("inviter_id")
        var inviterId: String? = "",

        // 每个等级 领取後显示tick标记，
        @SerializedName("daily_reward")
        var dailyReward: List<Int>? = null,

        // 最大可领取的等级
        @SerializedName("total_reward")
        var totalReward: Int? = null
) : Parcelable {
    /**
     * True if any of the four text fields is null or empty, or if dailyReward is null or has no
     * items; totalReward is not checked.
     */
    val isEmtry: Boolean get() = content.isNullOrEmpty()
            || headIcon.isNullOrEmpty()
            || nick.isNullOrEmpty()
            || inviterId.isNullOrEmpty()
            || dailyReward.isNullOrEmpty()
}
