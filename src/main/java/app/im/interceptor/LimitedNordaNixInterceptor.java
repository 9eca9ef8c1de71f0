package app.im.interceptor;

import club.dratenia.mgvoice.core.arouter.provider.room.IRoomProvider;
import club.dratenia.mgvoice.core.arouter.provider.room.RoomProviderManager;
import club.dratenia.mgvoice.core.model.nordanix.LimitedTimeNordaNix;
import club.dratenia.mgvoice.m_message.message.IMBaseMessage;

import app.image.EventBus;

public final class LimitedNordaNixInterceptor implements MessageInterceptor {
    @Override
    public final IMBaseMessage intercept(MessageChain chain) {
        IMBaseMessage message = chain.message;
        if (message instanceof club.dratenia.mgvoice.m_message.message.LimitedNordaNixMessage) {
            LimitedTimeNordaNix pack = ((club.dratenia.mgvoice.m_message.message.LimitedNordaNixMessage) message).getNordaNix();
            if (pack != null) {
                // On the main thread the provider is called directly. Otherwise the same work is
                // posted there through LimitedNordaNixRunnable.
                if (app.chat.view.UiUtilsKt.isMainThread()) {
                    RoomProviderManager manager = RoomProviderManager.INSTANCE;
                    manager.getClass();
                    IRoomProvider roomProvider = RoomProviderManager.sIRoomProvider;
                    if (roomProvider != null) {
                        roomProvider.showLimitedNordaNix(pack);
                    }
                } else {
                    EventBus.runOnMainThread(new LimitedNordaNixRunnable(pack));
                }
            }
            // The message is consumed even when the pack is null, so no later interceptor handles
            // it.
            return message;
        } else {
            return chain.proceed(message);
        }
    }
}
