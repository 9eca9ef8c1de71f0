/*
 * Room message whose "c" JSON key is deserialized into a RoomMicCountChangedResponse.
 */
package club.dratenia.mgvoice.m_room.model.message;

import androidx.annotation.Keep;

import club.dratenia.mgvoice.m_room.model.RoomMicCountChangedResponse;

import com.google.gson.annotations.SerializedName;

@Keep
public class RoomMicCountChangedMessage extends BaseRoomMessage {
    @SerializedName("c")
    public RoomMicCountChangedResponse content;
}
