package app.room2

import club.dratenia.mgvoice.m_room.model.message.BurstcrystalPgUpdateMsg

/** The burst-crystal entry of the room's slide list; data is the crystal's latest progress. */
object BurstCrystalItem : Prioritized {

    @JvmField
    var data: BurstcrystalPgUpdateMsg? = null

    override fun getPriority(): Int = 10
}
