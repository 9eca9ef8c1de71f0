/*
 * Handles a tap on the creator's head. Unless the view is blocked, it opens the "/me/home_page"
 * route with the creator id as "userId" and then calls the optional clickHead callback with the
 * current bean.
 */
package app.subscribe;

import android.content.Context;
import android.view.View;

import app.about.handlers.RouteHelper;

import club.dratenia.mgvoice.core.model.FullPartyBean;
import club.dratenia.mgvoice.core.widget.subscribe.BaseSubscribeActivityView;

import com.alibaba.android.arouter.facade.Postcard;

import kotlin.jvm.functions.Function1;

public final class SubscribeClickListener implements View.OnClickListener {
    public final BaseSubscribeActivityView view;
    public final Context context;

    public SubscribeClickListener(BaseSubscribeActivityView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public final void onClick(View clicked) {
        BaseSubscribeActivityView subscribeView = this.view;
        if (!subscribeView.isBlocked()) {
            Postcard postcard = RouteHelper.buildPostcard("/me/home_page");
            FullPartyBean bean = subscribeView.getCurFullPartyBean();
            // With no bean, userId is null and navigation still happens.
            postcard.withString("userId", bean != null ? bean.getCreatorId() : null).navigation(this.context);
            // The callback runs after navigation has been started, and only if one is set.
            Function1 function1 = subscribeView.getClickHead();
            if (function1 != null) {
                // The bean is read again here, so the callback can receive null.
                function1.invoke(subscribeView.getCurFullPartyBean());
            }
        }
    }
}
