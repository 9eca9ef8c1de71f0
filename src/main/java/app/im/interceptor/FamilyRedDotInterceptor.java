/*
 * Chain interceptor that consumes family red-dot messages by pushing their count into
 * IMDataManager. Every other message is passed on.
 */
package app.im.interceptor;

import club.dratenia.mgvoice.core.arouter.provider.im.IMDataManager;
import club.dratenia.mgvoice.m_message.message.IMBaseMessage;
import club.dratenia.mgvoice.m_message.message.IMRedDot;

public final class FamilyRedDotInterceptor implements MessageInterceptor {

    @Override
    public final IMBaseMessage intercept(MessageChain chain) {
        IMBaseMessage message = chain.message;
        if (message instanceof club.dratenia.mgvoice.m_message.message.FamilyRedDotMessage) {
            IMDataManager imDataManager = IMDataManager.INSTANCE;
            IMRedDot data = ((club.dratenia.mgvoice.m_message.message.FamilyRedDotMessage) message).getRedDotData();
            // Missing data is reported as 0. The message is then returned without proceed, which
            // ends the chain for it.
            imDataManager.updateFamilyRedDot(data != null ? data.getRedDot() : 0);
            return message;
        } else {
            return chain.proceed(message);
        }
    }
}
