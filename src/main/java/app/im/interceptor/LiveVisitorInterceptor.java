/*
 * When a live-visitor message arrives, this launches a coroutine in the IMManager scope that runs
 * refreshVisitorData. The message is then consumed: it is returned without calling chain.proceed.
 * Other messages are passed on.
 */
package app.im.interceptor;

import club.dratenia.mgvoice.m_message.data.IMManager;
import club.dratenia.mgvoice.m_message.message.IMBaseMessage;
import club.dratenia.mgvoice.m_message.model.LiveVisitorData;

import kotlinx.coroutines.BuildersKt;
import club.dratenia.mgvoice.m_message.message.LiveVisitorMessage;
import kotlinx.coroutines.CoroutineScope;
import app.room.visitor.RefreshVisitorDataJobKt;
import app.room.visitor.VisitorHolder;

public final class LiveVisitorInterceptor implements MessageInterceptor {
    @Override
    public IMBaseMessage intercept(MessageChain chain) {
        IMBaseMessage message = chain.message;
        if (message instanceof LiveVisitorMessage) {
            IMManager imManager = IMManager.Companion.getInstance();
            CoroutineScope coroutineScope = imManager.scope;
            // With no scope available, no refresh is launched, but the message is still consumed
            // below.
            if (coroutineScope != null) {
                LiveVisitorData oldVisitorData = VisitorHolder.visitorData;
                // The launch uses the default start and an empty added context, so it runs on the
                // scope's own dispatcher and does not block the interceptor.
                BuildersKt.launch(coroutineScope,
                        kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, continuation) -> RefreshVisitorDataJobKt.refreshVisitorData(continuation));
            }
            // The message is returned right away; the refresh finishes later, without waiting for
            // it.
            return message;
        }
        return chain.proceed(message);
    }

}
