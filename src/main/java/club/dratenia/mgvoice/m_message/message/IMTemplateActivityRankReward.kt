package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 当类型为215的时候是活动排行榜发放奖品通知
 */
@Keep
data class IMTemplateActivityRankReward(
    @SerializedName("content")
    var content: String = "",
    var reward: List<IMRewardModel>? = null,
    @SerializedName("not_obtained")
    var notObtained: List<IMRewardModel>? = null,
    @SerializedName("activity_deeplink")
    var activityDeeplink: String = ""
) : IMData(215)
