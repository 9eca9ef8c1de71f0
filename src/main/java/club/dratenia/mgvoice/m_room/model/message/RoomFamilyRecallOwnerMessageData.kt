/*
 * Recall payload holding only the sending user. Its text is a fixed resource string that does not
 * depend on fromUser and is looked up again on every access.
 */
package club.dratenia.mgvoice.m_room.model.message

import androidx.annotation.Keep

import app.common.resource.ResourceHelper

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

import com.google.gson.annotations.SerializedName

@Keep
data class RoomFamilyRecallOwnerMessageData(
    @SerializedName("from_user")
    val fromUser: User? = null
) {
    val recallText: String get() = ResourceHelper.getStr(R.string.room_family_recall_owner_enter_room)
}
