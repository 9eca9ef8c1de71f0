/*
 * Turns room gift-panel update messages into a boolean EventBus post on
 * "tag_update_room_gift_panel_is_can_send_self", saying whether a gift may be sent to oneself.
 * Every message, including this type, continues down the chain.
 */
package app.im.interceptor;

import club.dratenia.mgvoice.m_message.message.IMBaseMessage;
import club.dratenia.mgvoice.m_message.message.IMUpdateRoomGiftPanelIsCanSendSelf;
import club.dratenia.mgvoice.m_message.message.IMUpdateRoomGiftPanelIsCanSendSelfData;

import eventbus.EventBus;

public final class GiftPanelSelfSendInterceptor implements MessageInterceptor {

    @Override
    public IMBaseMessage intercept(MessageChain chain) {
        IMBaseMessage message = chain.message;
        if (message instanceof IMUpdateRoomGiftPanelIsCanSendSelf) {
            IMUpdateRoomGiftPanelIsCanSendSelfData data = ((IMUpdateRoomGiftPanelIsCanSendSelf) message).getData();
            EventBus bus = EventBus.INSTANCE;
            // Missing data or a null flag is posted as false, so subscribers always receive a
            // definite value.
            boolean canSend = false;
            if (data != null) {
                Boolean send = data.isCanSendGiftSelf();
                if (send != null) {
                    canSend = send;
                }
            }
            bus.post("tag_update_room_gift_panel_is_can_send_self", canSend);
        }
        // The message is passed on to later interceptors whether or not it was handled.
        return chain.proceed(message);
    }
}
