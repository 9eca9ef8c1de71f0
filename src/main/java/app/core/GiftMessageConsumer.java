package app.core;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessage;

import eventbus.EventListener;

/**
 * 礼物消息处理消费者
 */
public final class GiftMessageConsumer extends EventListener {
    @Override
    public void onEvent(Object obj) {
        // obj must be a non-null Boolean. Anything else fails on the cast or unboxing.
        boolean isBanner = (Boolean) obj;
        GiftQueueManager.reportEndLoadMedium();
        if (isBanner) {
            GiftMessage gift = GiftQueueManager.normalGiftQueue.poll();
            // An empty normal queue ends the event and shows nothing.
            if (gift == null) {
                return;
            }
            if (GiftQueueManager.isPlaying.get()) {
                // Still playing: queue this gift
                GiftQueueManager.instance.enqueueGift(gift);
            } else {
                GiftQueueManager.instance.showGift(gift);
            }
        } else {
            GiftQueueManager.instance.playNextGift();
        }

    }
}
