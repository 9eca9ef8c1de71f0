/*
 * Chain interceptor that consumes daily-task-done messages by handing their data to a TaskRunnable
 * of kind 0 through EventBus.runOnMainThread. Other messages go down the chain.
 */
package app.im.interceptor;

import club.dratenia.mgvoice.m_message.message.IMBaseMessage;
import club.dratenia.mgvoice.m_message.message.IMDailyTaskDone;

import app.image.EventBus;

public final class DailyTaskInterceptor implements MessageInterceptor {

    @Override
    public final IMBaseMessage intercept(MessageChain chain) {
        IMBaseMessage message = chain.message;
        if (message instanceof club.dratenia.mgvoice.m_message.message.DailyTaskDoneMessage) {
            IMDailyTaskDone data = ((club.dratenia.mgvoice.m_message.message.DailyTaskDoneMessage) message).getDailyTaskDone();
            if (data != null) {
                EventBus.runOnMainThread(new TaskRunnable(data, 0));
            }
            // Returns without proceed even when data is null, so later interceptors never see this
            // message type.
            return message;
        } else {
            return chain.proceed(message);
        }
    }
}
