package app.gift.countdown;

import club.dratenia.mgvoice.core.model.RoomFreeGift;

/**
 * Interface for free gift selection events
 */
public interface FreeGiftListener {
    /**
     * Called when a free gift is selected
     * @param gift the selected free gift
     */
    void onGiftSelected(RoomFreeGift gift);
}
