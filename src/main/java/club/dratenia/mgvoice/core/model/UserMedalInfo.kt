/*
 * Carries a user's medal points, ranking position and medal count, read from JSON by Gson and
 * passable as a Parcelable.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * medal_point maps to seasonScore and medal_total_point to totalScore; every field defaults to 0.
 */
@Parcelize
data class UserMedalInfo(
        @SerializedName("medal_point")
        var seasonScore: Int = 0,
        @SerializedName("medal_total_point")
        var totalScore: Int = 0,
        @SerializedName("rank_num")
        var rankNum: Int = 0,
        @SerializedName("rank_total_num")
        var rankTotalNum: Int = 0,
        @SerializedName("total_medal")
        var totalMedal: Int = 0
) : Parcelable
