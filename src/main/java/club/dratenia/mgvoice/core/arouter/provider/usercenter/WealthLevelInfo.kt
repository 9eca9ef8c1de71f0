package club.dratenia.mgvoice.core.arouter.provider.usercenter

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

// 财富等级定义
@Keep
data class WealthLevelInfo(
    val level: Long?,
    val exp: Long?,
    @SerializedName("begin_level") val beginLevel: String?,
    @SerializedName("begin_exp") val beginExp: Long?,
    @SerializedName("end_exp") val endExp: Long?,
    @SerializedName("end_level") val endLevel: String?,
    val bg: String?,
    val icon: String?
)
