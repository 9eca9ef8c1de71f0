package club.dratenia.mgvoice.m_room.model.message;

import at.b_2;

/**
 * desc   : 服务器返回的 ACK 消息
 */
public class RoomAckMessage extends BaseRoomMessage {
    @b_2("c")
    public RoomAckResp resp;

    /**
     * resp starts null; check it before reading seq.
     */
    public static class RoomAckResp {
        @b_2("seq")
        public String seq;
    }
}
