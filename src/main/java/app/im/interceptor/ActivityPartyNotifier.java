/*
 * Runnable that shows the party dialog for the stored activity through the stored interceptor,
 * passing false; MultiTaskRunnable kind 0 makes the same call with true.
 */
package app.im.interceptor;

import club.dratenia.mgvoice.m_message.biz.IMActivityPartyInterceptor;
import club.dratenia.mgvoice.m_message.message.IMActivityBean;

public final class ActivityPartyNotifier implements Runnable {

    public final IMActivityPartyInterceptor interceptor;

    public final IMActivityBean activity;

    public ActivityPartyNotifier(final IMActivityPartyInterceptor interceptor,
                          final IMActivityBean activity) {
        this.interceptor = interceptor;
        this.activity = activity;
    }

    @Override
    public final void run() {
        IMActivityBean activityBean = this.activity;

        IMActivityPartyInterceptor activityDialogInterceptor = interceptor;
        // interceptor must be non-null by the time this runs.
        activityDialogInterceptor.showPartyDialog(activityBean, false);
    }
}
