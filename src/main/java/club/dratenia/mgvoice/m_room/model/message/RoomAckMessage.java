/*
 * The payload parsed under c holds a single seq string, and Gson ignores any other keys in it.
 */
package club.dratenia.mgvoice.m_room.model.message;

import com.google.gson.annotations.SerializedName;

/**
 * desc   : 服务器返回的 ACK 消息
 */
public class RoomAckMessage extends BaseRoomMessage {
    @SerializedName("c")
    public RoomAckResp resp;

    public static class RoomAckResp {
        @SerializedName("seq")
        public String seq;
    }
}
