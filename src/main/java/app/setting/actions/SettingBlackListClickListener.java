/*
 * On click, opens the blacklist screen by route path through ARouter, starting it from the held
 * settings activity so that activity serves as the navigation context.
 */
package app.setting.actions;

import android.view.View;

import club.dratenia.mgvoice.m_userhome.setting.SettingActivity;

import com.alibaba.android.arouter.launcher.ARouter;

public final class SettingBlackListClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingBlackListClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override public final void onClick(View v) {
        ARouter.getInstance();
        ARouter.getInstance().build("/me/black_list").navigation(this.activity);
    }
}
