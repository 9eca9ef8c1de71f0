package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 用户作为被邀请者 绑定者的邀请者的id
 */
@Keep
data class UserInviteRequestBean(
        @SerializedName("inviter_uid")
        var inviterUid: String
)
