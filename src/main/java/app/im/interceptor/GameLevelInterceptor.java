/*
 * Chain interceptor that posts game level change data on the event bus under tag_game_level_change
 * and always passes the message on.
 */
package app.im.interceptor;

import club.dratenia.mgvoice.m_message.message.GameLevelChangeMsgBean;
import club.dratenia.mgvoice.m_message.message.IMBaseMessage;
import club.dratenia.mgvoice.m_message.message.IMGameLevelChangeMessage;

public final class GameLevelInterceptor implements MessageInterceptor {

    @Override
    public final IMBaseMessage intercept(MessageChain chain) {
        IMBaseMessage message = chain.message;
        if (message instanceof IMGameLevelChangeMessage) {
            GameLevelChangeMsgBean data = ((IMGameLevelChangeMessage) message).getData();
            // A message without data posts nothing, whereas AchievementInterceptor would still
            // post a payload-less event; in either case the message proceeds.
            if (data != null) {
                eventbus.EventBus eventBus = eventbus.EventBus.INSTANCE;
                String eventKey = "tag_game_level_change";
                eventBus.post(eventKey, data);
            }
        }
        return chain.proceed(message);
    }
}
