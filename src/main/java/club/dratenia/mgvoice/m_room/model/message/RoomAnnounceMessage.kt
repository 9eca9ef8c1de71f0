/*
 * An announcement message with an optional title. It is shown when either the text or the title is
 * non-empty, and two instances are equal when both values match.
 */
package club.dratenia.mgvoice.m_room.model.message

import androidx.annotation.Keep

@Keep
class RoomAnnounceMessage(
    text: String,
    var title: String? = null
) : RoomClientMessage(text) {

    override fun canShowOnScreen(): Boolean {
        return !text.isNullOrEmpty() || !title.isNullOrEmpty()
    }

    override fun hashCode(): Int {
        // The hashCode of a null title is 0, so equal text and title always give equal hashes.
        return text.hashCode() + title.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (other is RoomAnnounceMessage) {
            return text == other.text && title == other.title
        }
        return false
    }

}
