/*
 * Wraps the list of mic slots that the JSON carries under "objects" and renders it as text for
 * logging.
 */
package club.dratenia.mgvoice.m_room.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@Keep
open class RoomMicResponse {
    @JvmField
    @SerializedName("objects")
    var micBeans: ArrayList<RoomMicBean>? = null

    override fun toString(): String {
        // A null list gives empty text; otherwise two slots give "[2][a, b, ]\n".
        if (micBeans == null) return ""
        return StringBuilder().run {
            append("[${micBeans!!.size}]")
            append("[")
            micBeans!!.forEach {
                append(it)
                append(", ")
            }
            append("]\n")
            toString()
        }
    }
}
