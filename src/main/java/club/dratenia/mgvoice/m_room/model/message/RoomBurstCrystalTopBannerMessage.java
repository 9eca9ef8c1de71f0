package club.dratenia.mgvoice.m_room.model.message;

import at.b_2;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessageBean;

/**
 * Gift payload only; the sender and on-screen display are inherited from RoomChatBaseMessage.
 */
public final class RoomBurstCrystalTopBannerMessage extends RoomChatBaseMessage {
    @b_2("c")
    private GiftMessageBean data;

    public final GiftMessageBean getData() {
        return this.data;
    }

    public final void setData(GiftMessageBean data) {
        this.data = data;
    }
}
