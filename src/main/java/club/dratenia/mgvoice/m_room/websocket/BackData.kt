/*
 * Mutable three-field holder whose last field defaults to a fresh randomId().
 */
package club.dratenia.mgvoice.m_room.websocket

import androidx.annotation.Keep
import app.chat.view.randomId

@Keep
data class BackData(
    var c: Any? = Any(),
    var t : Int = 0,
    var s : String = randomId()
)
