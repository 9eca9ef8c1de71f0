/*
 * When a global red-packet creation message carries data, it is passed to the room provider's
 * red-packet notice. Every message then continues down the chain, so this interceptor only adds a
 * side effect.
 */
package app.im.interceptor;

import club.dratenia.mgvoice.core.arouter.provider.room.IRoomProvider;
import club.dratenia.mgvoice.core.arouter.provider.room.RoomProviderManager;
import club.dratenia.mgvoice.core.model.GlobalRedPacketCreatedMsgBean;
import club.dratenia.mgvoice.m_message.message.IMBaseMessage;
import club.dratenia.mgvoice.m_message.message.IMGameTaskRedDotMessage;
import club.dratenia.mgvoice.m_message.message.IMGlobalRedPacketCreatedMessage;

/**
 * 全局红包
 */
public final class GlobalRedPacketInterceptor implements MessageInterceptor {
    @Override
    public IMBaseMessage intercept(MessageChain chain) {
        IMBaseMessage message = chain.message;
        if (message instanceof IMGlobalRedPacketCreatedMessage) {
            do {
                GlobalRedPacketCreatedMsgBean redPacket = ((IMGlobalRedPacketCreatedMessage) message).getData();
                if (redPacket == null) {
                    break;
                }
                // The room provider is a static field that can be null, and in that case no notice
                // is shown.
                IRoomProvider roomProvider = RoomProviderManager.sIRoomProvider;
                if (roomProvider != null) {
                    roomProvider.showRedPacketNotice(redPacket);
                }
            } while (false);
        } else if (message instanceof IMGameTaskRedDotMessage) {
            ((IMGameTaskRedDotMessage) message).getData();
        }
        // Red-packet messages are not consumed here; they still reach later interceptors.
        return chain.proceed(message);
    }
}
