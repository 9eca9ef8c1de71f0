/*
 * Pairs a room id with a seat list so both travel together as one value.
 */
package club.dratenia.mgvoice.m_room.model;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class RoomMicNotifyInfo {
    public String roomId;
    public ArrayList<RoomMicBean> micBeans;
    /**
     * Stores both references as given; the list is not copied.
     */
    public RoomMicNotifyInfo(String aRoomId,ArrayList<RoomMicBean> beans) {
        roomId = aRoomId;
        micBeans = beans;
    }
}
