package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * @Description 幸运包裹信息
 *
 **/
@Keep
data class DailySignInLuckyPackageBean(
    @SerializedName("count_down")
    var countDown: Long = 0,
    @SerializedName("sign_count")
    var signCount: Int = 0,
    @SerializedName("max_sign_count")
    var maxSignCount: Int = 0,
    @SerializedName("recharge_amount")
    var rechargeAmount: Float = 0f,
    @SerializedName("max_recharge_amount")
    var maxRechargeAmount: Int = 0,
    var collect: Int = 0,
    var award: MutableList<DailySignInLuckyGiftAward>? = null,
    @SerializedName("gift_desc")
    var desc: String? = null
)
