/*
 * Adapts the FreeGiftListener callback to the entrance tip dialog. Each selected gift is passed
 * straight to the dialog's updateCountdown with no filtering, so a null gift reaches it as well.
 */
package app.gift.countdown;

import club.dratenia.mgvoice.core.model.RoomFreeGift;
import club.dratenia.mgvoice.m_room.gift.widget.free.RoomFreeGiftEntranceTipDialogFragment;

/**
 * Listener that forwards gift selection to dialog's updateCountdown
 */
public final class GiftSelectedForwarder implements FreeGiftListener {
    public final RoomFreeGiftEntranceTipDialogFragment dialog;

    public GiftSelectedForwarder(RoomFreeGiftEntranceTipDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onGiftSelected(RoomFreeGift gift) {
        dialog.updateCountdown(gift);
    }
}
