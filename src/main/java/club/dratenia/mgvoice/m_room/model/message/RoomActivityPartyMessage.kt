/*
 * A room chat message that displays its fixed text, and is shown only when its attached party bean
 * has a non-empty id.
 */
package club.dratenia.mgvoice.m_room.model.message

import android.content.Context
import androidx.annotation.Keep
import club.dratenia.mgvoice.core.model.FullPartyBean

@Keep
open class RoomActivityPartyMessage(
    val text: String
) : RoomCommonMessage() {

    var bean: FullPartyBean? = null

    /**
     * A null bean, a null id or an empty id all give false.
     */
    override fun canShowOnScreen(): Boolean {
        return !bean?.id.isNullOrEmpty()
    }

    override fun getMessageShowContent(context: Context): CharSequence {
        return text
    }
}
