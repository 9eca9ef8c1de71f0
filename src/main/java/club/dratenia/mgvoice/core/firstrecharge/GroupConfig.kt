package club.dratenia.mgvoice.core.firstrecharge

import androidx.annotation.Keep
import app.json.JsonKey
import club.dratenia.mgvoice.core.model.stat.FirstRechargeBean

/**
 * Only a true isFirstRecharge lets needShowRechargeDialog return true; null counts as false.
 */
@Keep
class GroupConfig(
    @JsonKey("first_recharge_config")
    var firstRechargeConfig: List<FirstRechargeBean>?,
    @JsonKey("first_recharge_expired_ts")
    var expiredTs: Long?,
    @JsonKey("is_first_recharge")
    var isFirstRecharge: Boolean? = false,
    @JsonKey("is_send_lottery_tic")
    var isSendLotteryTic: Boolean? = true,
)
