/*
 * Chat message whose "c" key fills a private RoomNewRedPacketBean, exposed through plain
 * accessors; it extends RoomChatBaseMessage rather than BaseRoomMessage.
 */
package club.dratenia.mgvoice.m_room.model.message;

import club.dratenia.mgvoice.m_room.model.RoomNewRedPacketBean;

import com.google.gson.annotations.SerializedName;

public final class RoomNewRedPacketMessage extends RoomChatBaseMessage {

    @SerializedName("c")
    private RoomNewRedPacketBean newRedPacketData;

    public final RoomNewRedPacketBean getNewRedPacketData() {
        return newRedPacketData;
    }

    public final void setNewRedPacketData(RoomNewRedPacketBean newRedPacketData) {
        this.newRedPacketData = newRedPacketData;
    }

}
