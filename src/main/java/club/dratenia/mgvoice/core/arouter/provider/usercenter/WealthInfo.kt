/*
 * Holds a user's wealth-level details parsed from JSON.
 */
package club.dratenia.mgvoice.core.arouter.provider.usercenter

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle any part being absent.
 */
@Keep
data class WealthInfo(
    @SerializedName("my_level_info") val myLevelInfo: WealthLevelInfo?,
    @SerializedName("level_up_way_desc") val levelUpWayDesc: String?,
    @SerializedName("level_ratio_desc") val levelRatioDesc: String?,
    @SerializedName("level_range_list") val levelRangeList: List<WealthLevelRange>?,
    @SerializedName("level_custom_id_desc") val levelCustomDesc: WealthLevelCustomDesc?,
)
