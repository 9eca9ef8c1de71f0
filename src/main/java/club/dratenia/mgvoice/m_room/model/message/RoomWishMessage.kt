/*
 * Room message carrying a wish payload from "c"; it implements the user-message interface but
 * reports no sender and ignores any user set on it.
 */
package club.dratenia.mgvoice.m_room.model.message

import androidx.annotation.Keep

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.model.WishDataBean

import com.google.gson.annotations.SerializedName

@Keep
class RoomWishMessage : BaseRoomMessage(), IUserMessage {

    @SerializedName("c")
    var content: WishDataBean? = null

    override fun getFromUser(): User? {
        return null
    }

    override fun setFromUser(user: User) {
    }

    companion object {
        private const val TAG = "roshambo"
    }
}
