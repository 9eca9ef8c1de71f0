package listener;

import club.dratenia.mgvoice.core.model.RoomFreeGift;
import club.dratenia.mgvoice.m_room.room.handler.event.RoomBusEventHandler;

import app.gift.countdown.RoomFreeGiftStateHub;
import eventbus.EventListener;

/**
 * A free gift posted under "tag_gift_free_update" becomes the room's current free gift state.
 */
public final class GiftFreeUpdateListener extends EventListener<Object> {
    public final RoomBusEventHandler handler;

    public GiftFreeUpdateListener(RoomBusEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onEvent(Object obj) {
        RoomFreeGiftStateHub.INSTANCE.update((RoomFreeGift) obj);
    }
}
