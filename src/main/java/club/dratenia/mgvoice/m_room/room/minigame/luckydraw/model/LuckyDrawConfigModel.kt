/*
 * Gson-mapped draw configuration: the prize list, one-draw and ten-draw prices, rule text,
 * remaining free draws and coin balance. canLuckyDraw checks whether the free draws and coins
 * cover a draw in mode 1 or mode 10, and allows any other mode.
 */
package club.dratenia.mgvoice.m_room.room.minigame.luckydraw.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlin.math.abs

@Keep
class LuckyDrawConfigModel(
    @SerializedName("treasures") val data: List<LuckyDrawContentItem>? = null,
    @SerializedName("mode_one_coins") val oneTimePrice: Double = 0.0,
    @SerializedName("mode_ten_coins") val tenTimesPrice: Double = 0.0,
    @SerializedName("rule_description") val rules: String = "",
    @SerializedName("free_count") val freeCount: Int = 0,
    @SerializedName("has_free_recharge_chance") val hasFreeRecharge: Boolean = true,
    @SerializedName("coin_left") val coinLeft: Double = 0.0
) {

    fun canLuckyDraw(mode: Int): Boolean {
        return when (mode) {
            10 -> {
                if (freeCount > 0) {
                    // 免费次数不足10次时，差额按单次价格用金币补足
                    val delta = freeCount - 10
                    // For example, with freeCount 3 and oneTimePrice 10, delta is -7, so coinLeft
                    // must be at least 70.
                    delta >= 0 || coinLeft - abs(delta) * oneTimePrice >= 0
                } else {
                    coinLeft >= tenTimesPrice
                }
            }
            1 -> {
                val canFree = freeCount > 0
                canFree || coinLeft >= oneTimePrice
            }
            else -> true
        }
    }

}
