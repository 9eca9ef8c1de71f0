package club.dratenia.mgvoice.m_room.model

import androidx.annotation.Keep

import at.b_2

/**
 * All parameters have defaults, so a no-arg constructor exists and an absent coin stays 0.
 */
@Keep
data class MoneyOption(
    @b_2("coin_id") val coinId: Int = 0,
    val coin: Int = 0,
    @b_2("is_global") val isGlobal: Boolean = false
)
