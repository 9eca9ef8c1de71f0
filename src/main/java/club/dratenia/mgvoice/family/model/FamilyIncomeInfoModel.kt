/*
 * Family income for the day and the month, with the "rank" key filling total, plus a star level;
 * any of them may be null.
 */
package club.dratenia.mgvoice.family.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
//数据结构,请勿混淆参数名
data class FamilyIncomeInfoModel(
    @SerializedName("daily")
    var daily: IncomeModel?,
    @SerializedName("month")
    var month: IncomeModel?,
    @SerializedName("rank")
    var total: IncomeModel?,
    @SerializedName("star_level")
    var starLevelModel: FamilyStarLevelModel?

)
