package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * @Description 幸运礼物信息
 *
 **/
@Keep
data class DailySignInLuckyGiftBean(
    @SerializedName("end_at")
    var countDown: Long = 0,
    var data: MutableList<DailySignInLuckyGift>? = null
)
