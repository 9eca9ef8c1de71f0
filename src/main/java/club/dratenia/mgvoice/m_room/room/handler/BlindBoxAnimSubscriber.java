/*
 * Casts each event payload to GiftMessage and enqueues it on the shared GiftWareHouse animation
 * queue; any other payload type makes the cast throw.
 */
package club.dratenia.mgvoice.m_room.room.handler;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessage;
import club.dratenia.mgvoice.m_room.gift.widget.large.GiftWareHouse;

import eventbus.EventListener;

public final class BlindBoxAnimSubscriber extends EventListener<Object> {
    @Override
    public final void onEvent(Object obj) {
        GiftMessage giftMessage = (GiftMessage) obj;
        GiftWareHouse.INSTANCE.enqueue(giftMessage);
    }
}
