/*
 * Chain interceptor that consumes limited-time gift pack messages by asking the room provider to
 * show the pack on the main thread. Other messages go down the chain.
 */
package app.im.interceptor;

import club.dratenia.mgvoice.core.arouter.provider.room.IRoomProvider;
import club.dratenia.mgvoice.core.arouter.provider.room.RoomProviderManager;
import club.dratenia.mgvoice.core.model.nordanix.LimitedTimeGiftPack;
import club.dratenia.mgvoice.m_message.message.IMBaseMessage;

import app.image.EventBus;

public final class LimitedGiftPackInterceptor implements MessageInterceptor {
    @Override
    public final IMBaseMessage intercept(MessageChain chain) {
        IMBaseMessage message = chain.message;
        if (message instanceof club.dratenia.mgvoice.m_message.message.LimitedGiftPackMessage) {
            LimitedTimeGiftPack pack = ((club.dratenia.mgvoice.m_message.message.LimitedGiftPackMessage) message).getGiftPack();
            if (pack != null) {
                // On the main thread the pack is shown at once. Otherwise LimitedGiftPackRunnable,
                // which does the same provider lookup, is handed to EventBus.runOnMainThread.
                if (app.chat.view.UiUtilsKt.isMainThread()) {
                    RoomProviderManager manager = RoomProviderManager.INSTANCE;
                    manager.getClass();
                    IRoomProvider roomProvider = RoomProviderManager.sIRoomProvider;
                    if (roomProvider != null) {
                        roomProvider.showLimitedGiftPack(pack);
                    }
                } else {
                    EventBus.runOnMainThread(new LimitedGiftPackRunnable(pack));
                }
            }
            // Returned without proceed even when the pack is null, so later interceptors never get
            // this message type.
            return message;
        } else {
            return chain.proceed(message);
        }
    }
}
