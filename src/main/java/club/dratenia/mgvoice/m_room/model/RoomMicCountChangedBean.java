/*
 * Payload for a change in mic seat count, pairing updated room data with the new seat list.
 */
package club.dratenia.mgvoice.m_room.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.core.model.FullRoomBean;

import java.util.ArrayList;

@Keep
public class RoomMicCountChangedBean {

    @SerializedName("room")
    public FullRoomBean roomInfo;

    //麦位信息
    @SerializedName("mikes")
    public ArrayList<RoomMicBean> micBeans;
}
