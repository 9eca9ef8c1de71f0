/*
 * Gson model holding a charm value and a rank, both as nullable strings.
 */
package club.dratenia.mgvoice.family.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IncomeModel(
        @SerializedName("charm") var charm: String?,
        @SerializedName("rank") var rank: String?
)
