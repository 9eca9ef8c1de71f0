package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import at.b_2

/**
 * 当类型为215的时候是活动排行榜发放奖品通知
 */
@Keep
data class IMTemplateActivityRankReward(
    @b_2("content")
    var content: String = "",
    var reward: List<IMRewardModel>? = null,
    @b_2("not_obtained")
    var notObtained: List<IMRewardModel>? = null,
    @b_2("activity_deeplink")
    var activityDeeplink: String = ""
) : IMData(215)
