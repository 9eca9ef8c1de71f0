/*
 * Runnable that shows a stored limited-time gift pack through the room provider.
 */
package app.im.interceptor;

import club.dratenia.mgvoice.core.arouter.provider.room.IRoomProvider;
import club.dratenia.mgvoice.core.arouter.provider.room.RoomProviderManager;
import club.dratenia.mgvoice.core.model.nordanix.LimitedTimeGiftPack;

public final class LimitedGiftPackRunnable implements Runnable {
    public final LimitedTimeGiftPack pack;

    public LimitedGiftPackRunnable(final LimitedTimeGiftPack pack) {
        this.pack = pack;
    }

    @Override
    public final void run() {
        RoomProviderManager manager = RoomProviderManager.INSTANCE;
        manager.getClass();
        // The provider is looked up when run executes, not when the Runnable is built. If none is
        // registered by then, the pack is dropped.
        IRoomProvider roomProvider = RoomProviderManager.sIRoomProvider;
        if (roomProvider != null) {
            roomProvider.showLimitedGiftPack(pack);
        }
    }
}
