/*
 * Room message whose c payload Gson maps to a RoomFreeGift; the accessors expose that payload
 * unchanged.
 */
package club.dratenia.mgvoice.m_room.model.message;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.core.model.RoomFreeGift;

public final class RoomFreeGiftUpdateMessage extends BaseRoomMessage {
    @SerializedName("c")
    private RoomFreeGift data;

    public final RoomFreeGift getData() {
        return this.data;
    }

    public final void setData(RoomFreeGift data) {
        this.data = data;
    }
}
