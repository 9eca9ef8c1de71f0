/*
 * Room message whose c payload Gson maps to a RoomInfoResponse held in the public field content.
 */
package club.dratenia.mgvoice.m_room.model.message;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.m_room.model.RoomInfoResponse;

@Keep
public class RoomInfoMessage extends BaseRoomMessage {

    @SerializedName("c")
    public RoomInfoResponse content;
}
