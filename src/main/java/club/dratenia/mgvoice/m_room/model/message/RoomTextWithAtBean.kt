/*
 * Builds the payload for a room chat text that mentions users, carrying the text, the mentioned
 * users and the colour used to draw the mentions.
 */
package club.dratenia.mgvoice.m_room.model.message

import android.graphics.Color

import androidx.annotation.Keep

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager

import com.google.gson.annotations.SerializedName

@Keep
class RoomTextWithAtBean {
    var text: String? = null

    @SerializedName("at_users")
    var atUsers: List<User>? = null

    @SerializedName("at_color")
    var atColor: String? = null

    companion object {
        fun createTextWithAtChat(text: String?, users: List<User>): RoomTextWithAtBean {
            val roomTextWithAtBean = RoomTextWithAtBean()
            roomTextWithAtBean.text = text
            roomTextWithAtBean.atUsers = users
            // Default mention colour, kept unless the current user's chat box supplies its own.
            roomTextWithAtBean.atColor = "#00FFC8"
            //use color from chatbox
            UserCenterManager.getUser()?.chatBox?.previewPic?.atTextColor?.let {
                try {
                    // Called only to validate the string: if parseColor throws, the chat box
                    // colour is rejected and the default stays.
                    Color.parseColor(it)
                    roomTextWithAtBean.atColor = it
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return roomTextWithAtBean
        }
    }

}
