/*
 * Opens the "/home/web" route with its url extra set to the Google homepage. It navigates from the
 * stored activity rather than without a context, so the web page is started from that activity.
 */
package app.about.handlers;

import android.view.View;

import club.dratenia.mgvoice.about.ChangeEnvironmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;

public final class GoogleWebClickListener implements View.OnClickListener {
    public final ChangeEnvironmentActivity activity;

    public GoogleWebClickListener(ChangeEnvironmentActivity changeEnvironmentActivity) {
        this.activity = changeEnvironmentActivity;
    }

    @Override
    public final void onClick(View view) {
        ARouter.getInstance();
        ARouter.getInstance().build("/home/web").withString("url", "https://www.google.com").navigation(this.activity);
    }
}
