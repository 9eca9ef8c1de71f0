/*
 * Guide message that invites sharing the room. It carries the room id, share info and host id,
 * always shows on screen, and reports clicks and shows tagged "shareRoom".
 */
package club.dratenia.mgvoice.m_room.model.message

import androidx.annotation.Keep

import club.dratenia.mgvoice.core.model.RoomShareInfoBean

@Keep
class RoomClientShareGuideMessage(
    text: String = "",
    val roomId: String,
    val roomShareInfo: RoomShareInfoBean,
    val hostId: String
) : RoomClientGuideMessage(text) {

    override fun canShowOnScreen(): Boolean {
        return true
    }

    companion object {
        /**
         * 5 * 60 * 1000 ms is 300000 ms, which is five minutes.
         */
        const val SHARE_MESSAGE_DELAY_TIME: Long = 5 * 60 * 1000
    }

    fun statClick() {
        statClick(roomId, hostId, "shareRoom")
    }

    fun statShow() {
        statShow(roomId, hostId, "shareRoom")
    }
}
