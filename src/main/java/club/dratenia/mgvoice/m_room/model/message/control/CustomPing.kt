/*
 * Holds a ping sequence string from JSON; seq() parses it, returning 0 when it is not a number.
 */
package club.dratenia.mgvoice.m_room.model.message.control

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class CustomPing(

        @SerializedName("seq")
        val seq: String
) {
        fun seq(): Int {
                return seq.toIntOrNull() ?: 0
        }
}
