package app.core;

import eventbus.EventListener;

public final class ReleaseSlotConsumer extends EventListener {
    @Override
    public void onEvent(Object obj) {
        // obj must be a Number. Type 1 only clears the banner flag, and any other type advances
        // the queue.
        int selriLioType = ((Number) obj).intValue();
        if (selriLioType == 1) {
            GiftQueueManager.isBannerPlaying.compareAndSet(true, false);
        } else {
            GiftQueueManager.reportEndLoadLarge();
            GiftQueueManager.instance.playNextGift();
        }
    }
}
