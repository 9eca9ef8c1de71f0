/*
 * Chain interceptor that forwards the festival switch from crystal festival status messages to
 * FestivalCrystalManager, then always passes the message on.
 */
package app.im.interceptor;

import app.util3.FestivalCrystalManager;

import club.dratenia.mgvoice.m_message.message.CrystalFestivalStatus;
import club.dratenia.mgvoice.m_message.message.IMBaseMessage;
import club.dratenia.mgvoice.m_message.message.IMCrystalFestivalStatusMessage;

public final class CrystalFestivalInterceptor implements MessageInterceptor {

    @Override
    public final IMBaseMessage intercept(MessageChain chain) {
        IMBaseMessage message = chain.message;
        if (message instanceof IMCrystalFestivalStatusMessage) {
            CrystalFestivalStatus data = ((IMCrystalFestivalStatusMessage) message).getData();
            // Missing data or a missing switch is passed on as null rather than skipped, so the
            // manager must accept null.
            Boolean festivalSwitch = (data != null ? data.getFestivalSwitch() : null);
            FestivalCrystalManager.INSTANCE.onFestivalSwitchChanged(festivalSwitch);
        }
        return chain.proceed(message);
    }
}
