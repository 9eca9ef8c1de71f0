package club.dratenia.mgvoice.m_room.model.message

import club.dratenia.mgvoice.core.stat.api.SalamStatManager

open class RoomClientGuideMessage(text: String = "") : RoomClientMessage(text) {

    /**
     * Click and show send the same parameter map. The statId goes under the key
     * torririx_commonGuideShow even for clicks.
     */
    fun statClick(roomId: String, hostId: String, statId: String) {
        val map = hashMapOf(
            "torririx_commonGuideShow" to statId, "torririx_roomId_var" to roomId,
            "torririx_hostId_var" to hostId
        )
        SalamStatManager.getInstance().statEvent("torririx_commonGuideClick", map)
    }

    fun statShow(roomId: String, hostId: String, statId: String) {
        val map = hashMapOf(
            "torririx_commonGuideShow" to statId, "torririx_roomId_var" to roomId,
            "torririx_hostId_var" to hostId
        )
        SalamStatManager.getInstance().statEvent("torririx_commonGuideShow", map)
    }
}
