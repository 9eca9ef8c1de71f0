/*
 * A client-side guide message about following a room. It is always shown, and its click and show
 * stats pass the room's id and creator_id with the collectRoom tag to the shared guide stat
 * helpers.
 */
package club.dratenia.mgvoice.m_room.model.message

import androidx.annotation.Keep
import club.dratenia.mgvoice.core.model.FullRoomBean

@Keep
class RoomClientFollowMessage(
    text: String = "", var room: FullRoomBean
) : RoomClientGuideMessage(text) {

    var isFollowed = false

    override fun canShowOnScreen(): Boolean {
        return true
    }

    /**
     * Combines the parent's hash with room and isFollowed, using the usual multiply-by-31 steps.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + room.hashCode()
        result = 31 * result + isFollowed.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        // Two instances are equal only when they are the same object.
        return this === other
    }

    fun statClick() {
        statClick(
            room.id,
            room.creator_id,
            "collectRoom"
        )
    }

    fun statShow() {
        statShow(
            room.id,
            room.creator_id,
            "collectRoom"
        )
    }

    companion object {
        const val FOLLOW_MESSAGE_DELAY_TIME = 120000L
    }
}
