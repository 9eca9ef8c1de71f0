/*
 * Chat message carrying a GiftMessageBean under c for a crystal top banner; the sender and
 * on-screen behaviour are inherited from RoomChatBaseMessage.
 */
package club.dratenia.mgvoice.m_room.model.message;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessageBean;

public final class RoomBurstCrystalTopBannerMessage extends RoomChatBaseMessage {
    @SerializedName("c")
    private GiftMessageBean data;

    public final GiftMessageBean getData() {
        return this.data;
    }

    public final void setData(GiftMessageBean data) {
        this.data = data;
    }
}
