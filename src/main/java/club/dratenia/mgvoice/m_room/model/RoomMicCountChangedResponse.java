package club.dratenia.mgvoice.m_room.model;

import androidx.annotation.Keep;

import json.SerializedName;

@Keep
public class RoomMicCountChangedResponse {

    /**
     * The changed room and its seats are wrapped in an "objects" envelope.
     */
    @SerializedName("objects")
    public RoomMicCountChangedBean micCountChangedBean;

}
