/*
 * A guide message about following the room host that is always shown. On click it reports a
 * torririx_followOperate event with operation "follow", the hostId as the target user and the
 * commonGuide scene.
 */
package club.dratenia.mgvoice.m_room.model.message

import androidx.annotation.Keep
import club.dratenia.mgvoice.core.stat.api.SalamStatManager

@Keep
class RoomClientFollowOwnerMessage(
    text: String = "", val roomId: String, val hostId: String
) : RoomClientGuideMessage(text) {

    override fun canShowOnScreen(): Boolean {
        return true
    }

    fun statClick() {
        val ownerUserId: String = hostId
        // A LinkedHashMap keeps the keys in the order they are inserted.
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["torririx_operateType_var"] = "follow"
        map["torririx_beUserId_var"] = ownerUserId
        map["torririx_followScene_var"] = "commonGuide"
        SalamStatManager.getInstance().statEvent("torririx_followOperate", map);
    }
}
