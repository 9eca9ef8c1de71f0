/*
 * Holds one coin amount option that Gson maps from JSON, with its id and a global flag.
 */
package club.dratenia.mgvoice.m_room.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class MoneyOption(
    @SerializedName("coin_id") val coinId: Int = 0,
    val coin: Int = 0,
    @SerializedName("is_global") val isGlobal: Boolean = false
)
