/*
 * Chain interceptor that broadcasts achievement and gold-wheel status messages on the event bus.
 * It then always passes the message on, so it never consumes anything.
 */
package app.im.interceptor;

import eventbus.EventBus;

import club.dratenia.mgvoice.core.model.AchievementInfo;
import club.dratenia.mgvoice.m_message.message.IMAchievementStatusMessage;
import club.dratenia.mgvoice.m_message.message.IMBaseMessage;
import club.dratenia.mgvoice.m_message.message.IMGoldWheelStatusMessage;

public final class AchievementInterceptor implements MessageInterceptor {
    @Override
    public final IMBaseMessage intercept(MessageChain chain) {
        IMBaseMessage message = chain.message;
        // When the message carries no data, the tag is still posted without a payload, so
        // subscribers must handle both forms.
        if (message instanceof IMAchievementStatusMessage) {
            AchievementInfo data = ((IMAchievementStatusMessage) message).getData();
            if (data != null) {
                EventBus.INSTANCE.post("tag_achievement_changed", data);
            } else {
                EventBus.INSTANCE.post("tag_achievement_changed");
            }
        }
        if (message instanceof IMGoldWheelStatusMessage) {
            AchievementInfo data = ((IMGoldWheelStatusMessage) message).getData();
            if (data != null) {
                EventBus.INSTANCE.post("tag_gold_wheel_changed", data);
            } else {
                EventBus.INSTANCE.post("tag_gold_wheel_changed");
            }
        }
        // Reached for every message, including the two types handled above.
        return chain.proceed(message);
    }
}
