/*
 * A guide message that is always shown. Its click and show stats pass roomId and hostId with the
 * upMic tag to the shared guide stat helpers in the parent class.
 */
package club.dratenia.mgvoice.m_room.model.message

import androidx.annotation.Keep

@Keep
class RoomClientMicUpGuideMessage(
    text: String = "", val roomId: String, val hostId: String
) : RoomClientGuideMessage(text) {

    override fun canShowOnScreen(): Boolean {
        return true
    }

    fun statClick() {
        statClick(
            roomId,
            hostId,
            "upMic"
        )
    }

    fun statShow() {
        statShow(
            roomId,
            hostId,
            "upMic"
        )
    }

    companion object {
        const val MIC_UP_MESSAGE_DELAY_TIME = 480000L
    }
}
