/*
 * A room message whose payload is a BossSeatModel read by Gson from key c. It implements
 * IUserMessage but has no sender: getFromUser returns null and setFromUser ignores its argument.
 */
package club.dratenia.mgvoice.m_room.model.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.m_room.room.boss.model.BossSeatModel

@Keep
class RoomBossSeatMessage : BaseRoomMessage(),
    IUserMessage {

    @SerializedName("c")
    var content: BossSeatModel? = null

    override fun getFromUser(): User? {
        return null
    }

    override fun setFromUser(user: User) {}

    companion object {
        private const val TAG = "roshambo"

    }

}
