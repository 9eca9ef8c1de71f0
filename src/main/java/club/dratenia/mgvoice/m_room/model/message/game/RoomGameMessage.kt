/*
 * Room chat message whose sender is kept inside its nested game payload, read from JSON key "c",
 * and which always asks to appear on the public screen.
 */
package club.dratenia.mgvoice.m_room.model.message.game

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.m_room.model.message.BaseRoomMessage
import club.dratenia.mgvoice.m_room.model.message.IChatProcess
import club.dratenia.mgvoice.m_room.model.message.IUserMessage

@Keep
open class RoomGameMessage : BaseRoomMessage(), IUserMessage, IChatProcess {
    @SerializedName("c")
    open var game: RoomGame? = null
    override fun getFromUser(): User? {
        return game?.fromUser
    }

    /**
     * Does nothing while game is null, so a user set before the game arrives is lost.
     */
    override fun setFromUser(user: User) {
        game?.fromUser = user
    }

    /**
     * 一定要求在公屏显示
     */
    override fun canShowOnScreen(): Boolean {
       return true
    }
}
