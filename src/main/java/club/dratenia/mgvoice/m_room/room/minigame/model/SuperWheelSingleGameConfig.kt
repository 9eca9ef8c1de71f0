package club.dratenia.mgvoice.m_room.room.minigame.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Unlike the other fields, stage has no SerializedName name; maxBetCoin defaults to 7777.
 */
@Keep
data class SuperWheelSingleGameConfig(
    @SerializedName("game_id")
    val gameId: String,
    @SerializedName("start_ts")
    val startTs: Long,
    @SerializedName("bet_end_ts")
    val betEndTs: Long,
    @SerializedName("end_ts")
    val endTs: Long,
    @SerializedName("short_buttons")
    val coins: List<Int>,
    @SerializedName("max_bet_coin")
    val maxBetCoin: Int = 7777,
    val stage: Int
)
