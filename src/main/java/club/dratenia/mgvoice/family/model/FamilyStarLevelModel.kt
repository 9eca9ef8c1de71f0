/*
 * Gson model pairing a family star level with the leader's income, both kept as nullable strings.
 */
package club.dratenia.mgvoice.family.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FamilyStarLevelModel(
        @SerializedName("level") var level: String?,
        @SerializedName("leader_income") var leaderIncome: String?
)
