/*
 * Frees a playback slot from a Number payload. Type 1 clears the banner-playing flag only if it is
 * set. Any other type reports a failed play end and then advances to the next gift.
 */
package app.core;

import club.dratenia.mgvoice.m_room.gift.widget.large.GiftWareHouse;
import eventbus.EventListener;

public final class ReleaseSlotConsumer extends EventListener {
    @Override
    public void onEvent(Object obj) {
        int giftAnimType = ((Number) obj).intValue();
        if (giftAnimType == 1) {
            GiftWareHouse.INSTANCE.isBannerPlaying().compareAndSet(true, false);
        } else {
            GiftWareHouse.INSTANCE.reportPlayEndFail();
            GiftWareHouse.INSTANCE.playNext();
        }
    }
}
