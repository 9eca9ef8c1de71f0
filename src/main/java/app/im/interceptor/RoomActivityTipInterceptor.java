/*
 * Posts the activity tip of room activity-tip messages on EventBus under "tag_room_activity_tip"
 * when it is present. Every message, including this type, then continues down the chain.
 */
package app.im.interceptor;

import club.dratenia.mgvoice.core.model.RoomActivityTip;
import club.dratenia.mgvoice.m_message.message.IMBaseMessage;
import club.dratenia.mgvoice.m_message.message.IMUpdateRoomActivityTipMessage;

import eventbus.EventBus;

public final class RoomActivityTipInterceptor implements MessageInterceptor {
    @Override
    public IMBaseMessage intercept(MessageChain chain) {
        IMBaseMessage message = chain.message;
        if (message instanceof IMUpdateRoomActivityTipMessage) {
            do {
                RoomActivityTip info = ((IMUpdateRoomActivityTipMessage) message).getData();
                // A missing tip skips the post but still reaches chain.proceed.
                if (info == null) {
                    break;
                }
                EventBus.INSTANCE.post("tag_room_activity_tip", info);
            } while (false);
        }
        // The post is a side effect only; later interceptors still receive the message.
        return chain.proceed(message);
    }

}
