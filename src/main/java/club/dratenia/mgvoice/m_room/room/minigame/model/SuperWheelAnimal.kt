/*
 * One animal of the super wheel: its name, its rate and the coins bet on it. Lookups map the rate
 * and the name to drawables, and betCoin is the only field that changes, through addBetCoin.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.R

@Keep
data class SuperWheelAnimal(
    @SerializedName("animal")
    val name: String, // 动物名称
    val rate: Int, // 动物倍率
    @SerializedName("bet_count")
    var betCoin: Int = 0, // 动物下注金额
) {
    // 更新下注金额
    fun addBetCoin(coin: Int) {
        // Adds without any check, so a negative coin lowers the total.
        betCoin += coin
    }

    /**
     * Only rates 18, 7 and 3 get their own colour; any other rate, e.g. 2, falls back to blue.
     */
    @DrawableRes
    fun getBgResId() = when (rate) {
        18 -> R.drawable.super_wheel_bg_rect_red
        7 -> R.drawable.super_wheel_bg_rect_brown
        3 -> R.drawable.super_wheel_bg_rect_cyan
        else -> R.drawable.super_wheel_bg_rect_blue
    }

    @DrawableRes
    fun getRateResId() = when (rate) {
        18 -> R.drawable.super_wheel_ic_rate_18
        7 -> R.drawable.super_wheel_ic_rate_7
        3 -> R.drawable.super_wheel_ic_rate_3
        else -> R.drawable.super_wheel_ic_rate_2
    }

    /**
     * Any name other than tiger, lion or eagle shows the camel.
     */
    @DrawableRes
    fun getImgResId() = when (name) {
        "tiger" -> R.drawable.super_wheel_ic_animal_tiger
        "lion" -> R.drawable.super_wheel_ic_animal_lion
        "eagle" -> R.drawable.super_wheel_ic_animal_eagle
        else -> R.drawable.super_wheel_ic_animal_camel
    }

    /**
     * All three fields are compared, including the mutable betCoin, so two animals stop being
     * equal once only one takes a bet.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SuperWheelAnimal

        if (name != other.name) return false
        if (rate != other.rate) return false
        if (betCoin != other.betCoin) return false

        return true
    }
}
