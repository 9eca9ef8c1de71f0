/*
 * Click listener that first reports a "vehicle" click through reportTorririxClick, then uses
 * ARouter to open the /me/my_vehicle route, passing the page's userId under "id".
 */
package app.user;

import android.view.View;

import club.dratenia.mgvoice.m_userhome.user.UserHomeActivity;

import com.alibaba.android.arouter.launcher.ARouter;

public final class MyVehicleClickListener implements View.OnClickListener {
    public final UserHomeActivity activity;

    public MyVehicleClickListener(final UserHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        final UserHomeActivity activity = this.activity;

        activity.reportTorririxClick("vehicle");
        ARouter.getInstance().getClass();
        ARouter.getInstance().build("/me/my_vehicle").withString("id", activity.userId).navigation(activity);
    }
}
