/*
 * Maps game_id and an animal to the is_bet and is_get flags, reward_coin and an optional
 * gift_list. The Kotlin defaults are false, 0 and null.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@Keep
data class SuperWheelReward(
    @SerializedName("game_id")
    val gamId: String,
    @SerializedName("animal")
    val animalName: String,
    @SerializedName("is_bet")
    val hasBet: Boolean = false,
    @SerializedName("is_get")
    val win: Boolean = false,
    @SerializedName("reward_coin")
    val rewardCoin: Int = 0,
    @SerializedName("gift_list")
    val gifts: ArrayList<SuperWheelGift>? = null
)
