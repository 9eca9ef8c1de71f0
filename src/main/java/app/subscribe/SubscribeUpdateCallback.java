/*
 * Applies an updated bean to a BaseSubscribeActivityView after a subscribe change. It logs the
 * success message in every case; for a non-null bean it copies is_subscribe into the view's
 * current bean and calls updateSubscribeState.
 */
package app.subscribe;

import logging.Logger;
import app.common.resource.ResourceHelper;

import club.dratenia.mgvoice.core.model.FullPartyBean;
import club.dratenia.mgvoice.core.widget.subscribe.BaseSubscribeActivityView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubscribeUpdateCallback implements Function1 {
    public final BaseSubscribeActivityView view;

    public SubscribeUpdateCallback(BaseSubscribeActivityView view) {
        this.view = view;
    }

    @Override
    public final Object invoke(Object p1) {
        FullPartyBean updateBean = (FullPartyBean) p1;
        Logger.log(ResourceHelper.getString2(club.dratenia.mgvoice.R.string.operation_success), new Object[0]);
        if (updateBean != null) {
            BaseSubscribeActivityView subscribeView = this.view;
            FullPartyBean fullPartyBean = subscribeView.getCurFullPartyBean();
            if (fullPartyBean != null) {
                // Skipped when the view holds no bean, but updateSubscribeState below still runs.
                fullPartyBean.set_subscribe(updateBean.is_subscribe());
            }
            subscribeView.updateSubscribeState(updateBean);
        }
        return Unit.INSTANCE;
    }
}
