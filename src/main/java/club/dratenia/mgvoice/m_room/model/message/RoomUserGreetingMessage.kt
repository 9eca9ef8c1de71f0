/*
 * Room chat message whose "c" payload holds greeting data; getText gives the greeting text, or an
 * empty string when data or text is null.
 */
package club.dratenia.mgvoice.m_room.model.message

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class RoomUserGreetingMessage(@SerializedName("c") val data: RoomUserGreetingMessageData? = null) :
    RoomChatBaseMessage() {
    override fun toString(): String {
        return data.toString()
    }

    fun getText(): String {
        return data?.text ?: ""
    }
}
