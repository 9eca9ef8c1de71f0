/*
 * Family recall message whose "c" payload supplies the sending user and the recall text, with an
 * empty-string fallback when the payload is missing.
 */
package club.dratenia.mgvoice.m_room.model.message

import androidx.annotation.Keep

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

import com.google.gson.annotations.SerializedName

@Keep
class RoomFamilyRecallOwnerMessage(
    @SerializedName("c")
    val content : RoomFamilyRecallOwnerMessageData? = null
) : RoomChatBaseMessage(), IChatProcess {

    val text: String get() = content?.recallText ?: ""

    val user: User? get() = content?.fromUser
}
