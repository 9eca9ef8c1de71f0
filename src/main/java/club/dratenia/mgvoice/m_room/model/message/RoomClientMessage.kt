/*
 * Base class for locally created room messages that display a fixed text. Such a message is shown
 * only when its text is non-empty.
 */
package club.dratenia.mgvoice.m_room.model.message

import android.content.Context
import android.text.TextUtils
import androidx.annotation.Keep

@Keep
open class RoomClientMessage(
    val text: String
) : RoomCommonMessage() {

    var isShownOnce: Boolean = false

    override fun canShowOnScreen(): Boolean {
        // text is non-null here, so only an empty string hides the message.
        return !TextUtils.isEmpty(text)
    }

    override fun getMessageShowContent(context: Context): CharSequence {
        return text
    }

}
