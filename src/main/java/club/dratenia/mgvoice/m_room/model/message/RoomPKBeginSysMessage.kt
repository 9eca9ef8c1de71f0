/*
 * Builds a client-side system message announcing a PK start; the secondary constructor takes the
 * session id and the game's bet and award coin from a RoomPK, using an empty id or 0 for missing
 * values, and formats them into pk_begin_message.
 */
package club.dratenia.mgvoice.m_room.model.message

import androidx.annotation.Keep

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.room.minigame.model.RoomPK

import app.common.resource.ResourceHelper

@Keep
class RoomPKBeginSysMessage(val id: String, text: String) : RoomClientMessage(text) {
    constructor(pk: RoomPK) : this(
        id = pk.pkSession?.id ?: "",
        text = ResourceHelper.getString(
            R.string.pk_begin_message,
            (pk.game?.bet ?: 0L).toString(),
            (pk.game?.awardCoin ?: 0L).toString()
        )
    )

    override fun equals(other: Any?): Boolean {
        if (other is RoomPKBeginSysMessage) {
            if (text == other.text && id == other.id) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Equal messages share id and text, so summing the two hashes keeps hashCode consistent
        // with equals.
        return id.hashCode() + text.hashCode()
    }

    override fun canShowOnScreen(): Boolean {
        return true
    }
}
