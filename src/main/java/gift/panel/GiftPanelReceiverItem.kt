/*
 * A gift-panel entry for a receiver that pairs a user with a mic number. Factory.fromRoomMic
 * builds one from a room mic and uses a blank User when the mic has none. Equality and the hash
 * use only user and micNum, so selected has no effect on them.
 */
package gift.panel

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.m_room.model.RoomMicBean

class GiftPanelReceiverItem(val user: User, val micNum: Int?) : GiftPanelItem() {

    object Factory {
        fun fromRoomMic(roomMic: RoomMicBean): GiftPanelReceiverItem {
            val micNum = roomMic.mike_num
            val user = roomMic.user ?: User()
            return GiftPanelReceiverItem(user, micNum)
        }
    }

    var selected = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GiftPanelReceiverItem) return false

        if (micNum != other.micNum) return false
        if (user != other.user) return false

        return true
    }

    override fun hashCode(): Int {
        // A null mic number hashes as 0. For example, micNum 3 gives 31 * 3 + user.hashCode().
        var result = micNum ?: 0
        result = 31 * result + user.hashCode()
        return result
    }

    override fun toString(): String {
        return "NormalGiftPanelReceiverItem(micNum=$micNum, user=$user)"
    }
}
