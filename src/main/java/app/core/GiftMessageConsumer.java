/*
 * Handles a gift-play-finished event. The payload is read as a banner flag, and the warehouse is
 * told the play ended successfully. For a banner, the next normal-queue gift is taken and either
 * re-queued or shown, depending on whether an animation is running. Otherwise the warehouse moves
 * to its next item.
 */
package app.core;

import club.dratenia.mgvoice.m_room.gift.widget.large.GiftWareHouse;
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessage;

import eventbus.EventListener;

/**
 * 礼物消息处理消费者
 */
public final class GiftMessageConsumer extends EventListener {
    @Override
    public void onEvent(Object obj) {
        // A null payload throws NullPointerException on unboxing, and a non-Boolean payload throws
        // ClassCastException, both before any warehouse call.
        boolean isBanner = (Boolean) obj;
        GiftWareHouse.INSTANCE.reportPlayEndSuccess();
        if (isBanner) {
            GiftMessage gift = GiftWareHouse.INSTANCE.getNormalQueue().poll();
            if (gift == null) {
                return;
            }
            if (GiftWareHouse.INSTANCE.getAnimating().get()) {
                // Still playing: queue this gift
                GiftWareHouse.INSTANCE.enqueue(gift);
            } else {
                GiftWareHouse.INSTANCE.showGift(gift);
            }
        } else {
            GiftWareHouse.INSTANCE.playNext();
        }

    }
}
