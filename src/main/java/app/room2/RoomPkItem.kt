package app.room2

import club.dratenia.mgvoice.m_room.room.minigame.model.RoomPK

/** The room-PK entry of the room's slide list; data is the current PK. */
object RoomPkItem : Prioritized {

    @JvmField
    var data: RoomPK? = null

    override fun getPriority(): Int = 40
}
