/*
 * Response wrapper exposing the room object found under the key "room".
 */
package club.dratenia.mgvoice.m_room.model;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.core.model.FullRoomBean;

public class RoomInfoResponse {

    @SerializedName("room")
    public FullRoomBean roomInfo;

}
