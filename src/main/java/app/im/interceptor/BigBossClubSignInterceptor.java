/*
 * Chain interceptor that posts the coin amount from a big-boss club sign message on the event bus
 * and always passes the message on.
 */
package app.im.interceptor;

import club.dratenia.mgvoice.core.model.BigBossSignInfo;
import club.dratenia.mgvoice.m_message.message.IMBaseMessage;
import club.dratenia.mgvoice.m_message.message.IMBigBossClubSignMessage;

public final class BigBossClubSignInterceptor implements MessageInterceptor {

    @Override
    public final IMBaseMessage intercept(MessageChain chain) {
        IMBaseMessage message = chain.message;
        if (message instanceof IMBigBossClubSignMessage) {
            BigBossSignInfo data = ((IMBigBossClubSignMessage) message).getData();
            if (data != null) {
                eventbus.EventBus eventBus = eventbus.EventBus.INSTANCE;
                String eventKey = "tag_big_boss_club_sign";
                Integer coin = data.getCoin();
                // A null coin is sent as 0, so subscribers always receive an int. A message
                // without data posts nothing.
                eventBus.post(eventKey, (coin != null ? coin.intValue() : 0));
            }
        }
        return chain.proceed(message);
    }
}
