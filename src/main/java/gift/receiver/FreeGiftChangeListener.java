/*
 * Passes a selected free gift to the receiver view. The gift is always stored with setFreeGift,
 * even when null, and the entrance view's display state is updated only for a non-null gift when
 * that entrance view exists.
 */
package gift.receiver;

import club.dratenia.mgvoice.core.model.RoomFreeGift;
import club.dratenia.mgvoice.m_room.gift.widget.free.RoomFreeGiftEntranceView;
import club.dratenia.mgvoice.m_room.gift.widget.panel.reveiver.GiftPanelGiftReceiverViewV2;

import app.gift.countdown.FreeGiftListener;

public final class FreeGiftChangeListener implements FreeGiftListener {
    public final GiftPanelGiftReceiverViewV2 receiverView;

    public FreeGiftChangeListener(GiftPanelGiftReceiverViewV2 receiverView) {
        this.receiverView = receiverView;
    }

    @Override
    public final void onGiftSelected(RoomFreeGift gift) {
        GiftPanelGiftReceiverViewV2 view = this.receiverView;
        view.setFreeGift(gift);
        if (gift != null) {
            RoomFreeGiftEntranceView entrance = view.getFreeGiftEntranceView();
            if (entrance != null) {
                entrance.setDisplayState(gift);
                return;
            }
        }
    }
    
}
