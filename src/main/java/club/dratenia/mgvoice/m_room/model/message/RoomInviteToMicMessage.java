/*
 * Room message whose "c" JSON key is read by Gson into a BaseContentBean payload.
 */
package club.dratenia.mgvoice.m_room.model.message;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class RoomInviteToMicMessage extends BaseRoomMessage {
    @SerializedName("c")
    public BaseContentBean content;
}
