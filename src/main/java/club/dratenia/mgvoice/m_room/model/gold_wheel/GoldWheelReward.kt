/*
 * A prize entry of id, coin and count, each defaulting to null.
 */
package club.dratenia.mgvoice.m_room.model.gold_wheel

import java.io.Serializable

data class GoldWheelReward(
    val id: Int? = null,
    val coin: Int? = null,
    val count: Int? = null
) : Serializable
