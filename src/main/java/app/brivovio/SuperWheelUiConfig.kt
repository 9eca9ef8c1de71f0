/*
 * Value holder for the wheel's bet limit, animals, coin amounts and bet duration.
 */
package app.brivovio

import club.dratenia.mgvoice.m_room.room.minigame.model.SuperWheelAnimal

data class SuperWheelUiConfig(
    val maxBetCoin: Int,
    val animals: List<SuperWheelAnimal>,
    val coins: List<Int>,
    val betDuration: Int,
)
