/*
 * Gson model for one popup style group: the recharge offers, an expiry timestamp and two flags.
 * isFirstRecharge defaults to false, and needShowRechargeDialog refuses unless it is true.
 */
package club.dratenia.mgvoice.core.firstrecharge

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.model.stat.FirstRechargeBean

@Keep
class GroupConfig(
    @SerializedName("first_recharge_config")
    var firstRechargeConfig: List<FirstRechargeBean>?,
    @SerializedName("first_recharge_expired_ts")
    var expiredTs: Long?,
    @SerializedName("is_first_recharge")
    var isFirstRecharge: Boolean? = false,
    @SerializedName("is_send_lottery_tic")
    var isSendLotteryTic: Boolean? = true,
)
