package club.dratenia.mgvoice.m_room.room.minigame.model

import androidx.annotation.Keep
import at.b_2
import java.util.ArrayList

@Keep
data class BrivoVioReward(
    @b_2("game_id")
    val gamId: String,
    @b_2("animal")
    val animalName: String,
    @b_2("is_bet")
    val hasBet: Boolean = false,
    @b_2("is_get")
    val win: Boolean = false,
    @b_2("reward_coin")
    val rewardCoin: Int = 0,
    @b_2("gift_list")
    val gifts: ArrayList<BrivoVioGift>? = null
)
