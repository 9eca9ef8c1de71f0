/*
 * Room message whose "c" JSON key holds the RoomMicResponse payload.
 */
package club.dratenia.mgvoice.m_room.model.message;

import androidx.annotation.Keep;

import club.dratenia.mgvoice.m_room.model.RoomMicResponse;

import com.google.gson.annotations.SerializedName;

@Keep
public class RoomMicInfoMessage extends BaseRoomMessage {

    @SerializedName("c")
    public RoomMicResponse content;
}
