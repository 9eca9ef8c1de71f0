/*
 * Finishes the settings activity only when ARouter reports that navigation reached its target, so
 * the settings screen stays open if the route never arrives.
 */
package app.setting.actions;

import club.dratenia.mgvoice.m_userhome.setting.SettingActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

public final class SettingFinishNavCallback extends NavCallback {
    public final SettingActivity activity;

    public SettingFinishNavCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override public final void onArrival(Postcard postcard) {
        this.activity.finish();
    }
}
