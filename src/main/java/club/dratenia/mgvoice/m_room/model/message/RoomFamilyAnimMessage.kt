/*
 * Family animation message whose "c" payload is exposed as entrance animation data; its animation
 * type is always Mode.Closed, whatever the content holds.
 */
package club.dratenia.mgvoice.m_room.model.message

import androidx.annotation.Keep

import app.support.Mode
import app.room.enteranim.RoomEnterAnimItem

import com.google.gson.annotations.SerializedName

@Keep
class RoomFamilyAnimMessage(
    @SerializedName("c")
    val content : RoomFamilyAnimMessageData? = null
) : BaseRoomMessage(), RoomEnterAnimItem<RoomFamilyAnimMessageData> {
    override fun getRoomEnterAnimType(): Mode {
        return Mode.Closed.INSTANCE
    }

    override fun getData(): RoomFamilyAnimMessageData? {
        return content
    }
}
