/*
 * Chat message whose "c" key fills a private RedPacketOpenResultMessageBean with plain accessors;
 * like the new red packet message, it extends RoomChatBaseMessage.
 */
package club.dratenia.mgvoice.m_room.model.message;

import club.dratenia.mgvoice.m_room.model.RedPacketOpenResultMessageBean;

import com.google.gson.annotations.SerializedName;

public final class RoomRedPacketResultMessage extends RoomChatBaseMessage {

    @SerializedName("c")
    private RedPacketOpenResultMessageBean resultData;


    public final RedPacketOpenResultMessageBean getResultData() {
        return resultData;
    }

    public final void setResultData(RedPacketOpenResultMessageBean resultData) {
        this.resultData = resultData;
    }

}
