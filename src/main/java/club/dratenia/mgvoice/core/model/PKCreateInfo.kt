/*
 * Plain Gson model for PK creation settings, with bet limits mapped from min_bet and max_bet.
 */
package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PKCreateInfo(
    var icon: String = "",
    var rate: Int = 0,
    var rules: String = "",
    @SerializedName("min_bet") var minBet: Long = 0,
    @SerializedName("max_bet") var maxBet: Long = 0
)
