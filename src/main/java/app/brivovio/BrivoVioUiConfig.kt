package app.brivovio

import club.dratenia.mgvoice.m_room.room.minigame.model.BrivoVioAnimal

/**
 * Holds values only; as a data class, equality compares all four fields.
 */
data class BrivoVioUiConfig(
    val maxBetCoin: Int,
    val animals: List<BrivoVioAnimal>,
    val coins: List<Int>,
    val betDuration: Int,
)
