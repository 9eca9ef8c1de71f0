package club.dratenia.mgvoice.m_room.room.minigame.model

import androidx.annotation.Keep
import at.b_2

/**
 * Unlike the other fields, stage has no b_2 name; maxBetCoin defaults to 7777.
 */
@Keep
data class BrivoVioSingleGameConfig(
    @b_2("game_id")
    val gameId: String,
    @b_2("start_ts")
    val startTs: Long,
    @b_2("bet_end_ts")
    val betEndTs: Long,
    @b_2("end_ts")
    val endTs: Long,
    @b_2("short_buttons")
    val coins: List<Int>,
    @b_2("max_bet_coin")
    val maxBetCoin: Int = 7777,
    val stage: Int
)
