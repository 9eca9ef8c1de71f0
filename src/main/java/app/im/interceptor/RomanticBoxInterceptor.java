/*
 * Posts the romantic box model of a romantic message on EventBus under "tag_update_room_romantic"
 * and consumes the message. Messages without a box, and all other types, go on down the chain.
 */
package app.im.interceptor;

import club.dratenia.mgvoice.m_message.message.IMBaseMessage;
import club.dratenia.mgvoice.m_message.message.IMRomanticMessage;
import club.dratenia.mgvoice.m_message.message.RomanticBoxModel;

import eventbus.EventBus;

public final class RomanticBoxInterceptor implements MessageInterceptor {
    @Override
    public IMBaseMessage intercept(MessageChain chain) {
        IMBaseMessage message = chain.message;
        if (message instanceof IMRomanticMessage) {
            RomanticBoxModel romantic = ((IMRomanticMessage) message).getRomanticBox();
            if (romantic != null) {
                EventBus.INSTANCE.post("tag_update_room_romantic", romantic);
                // The message is consumed only when a box was present and posted.
                return message;
            }
        }
        // A romantic message with a null box is passed on rather than dropped.
        return chain.proceed(message);
    }

}
