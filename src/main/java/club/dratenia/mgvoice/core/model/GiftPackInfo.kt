/*
 * Decoded from the reward_list and show_invite_code JSON keys, and an absent reward_list stays
 * null rather than empty.
 */
package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class GiftPackInfo(
    @SerializedName("reward_list") var rewardList: List<NewPersonRewardInfo>? = null,
    @SerializedName("show_invite_code") var showInviteCode: Boolean = false
) : Serializable
