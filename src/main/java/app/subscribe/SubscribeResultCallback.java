/*
 * Applies the result of a subscribe request to the view. It always logs the success message, and
 * when an updated bean arrives it copies its subscribe flag into the view's current bean and
 * refreshes the view's subscribe state.
 */
package app.subscribe;

import logging.Logger;
import app.common.resource.ResourceHelper;

import club.dratenia.mgvoice.core.model.FullPartyBean;
import club.dratenia.mgvoice.core.widget.subscribe.BaseSubscribeActivityView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubscribeResultCallback implements Function1 {
    public final BaseSubscribeActivityView view;

    public SubscribeResultCallback(BaseSubscribeActivityView view) {
        this.view = view;
    }

    @Override
    public final Object invoke(Object p1) {
        FullPartyBean updateBean = (FullPartyBean) p1;
        // Logged before the null check, so it is logged even when no bean comes back.
        Logger.log(ResourceHelper.getString2(club.dratenia.mgvoice.R.string.operation_success), new Object[0]);
        if (updateBean != null) {
            BaseSubscribeActivityView subscribeView = this.view;
            FullPartyBean fullPartyBean = subscribeView.getCurFullPartyBean();
            if (fullPartyBean != null) {
                // Keeps the view's own bean in step with the returned flag.
                fullPartyBean.set_subscribe(updateBean.is_subscribe());
            }
            // Refreshes the view even when the view has no current bean.
            subscribeView.updateSubscribeState(updateBean);
        }
        return Unit.INSTANCE;
    }
}
