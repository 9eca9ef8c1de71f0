/*
 * A navigation callback that finishes the given ChangeEnvironmentActivity only when ARouter
 * reports arrival at the target, so the activity stays open if the route is lost or interrupted.
 */
package app.about.handlers;

import club.dratenia.mgvoice.about.ChangeEnvironmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

public final class FinishOnArrivalCallback extends NavCallback {
    public final ChangeEnvironmentActivity activity;

    public FinishOnArrivalCallback(ChangeEnvironmentActivity changeEnvironmentActivity) {
        this.activity = changeEnvironmentActivity;
    }

    @Override 
    public final void onArrival(Postcard postcard) {
        this.activity.finish();
    }
}
