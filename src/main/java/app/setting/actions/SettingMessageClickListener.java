package app.setting.actions;

import android.view.View;

import app.about.handlers.RouteNavigator;

import club.dratenia.mgvoice.m_userhome.setting.SettingActivity;

/**
 * Settings row click handler that opens message settings by route path. The clicked view is
 * ignored.
 */
public final class SettingMessageClickListener implements View.OnClickListener {
    @Override public final void onClick(View v) {
        int i = SettingActivity.INITIAL_VALUE;
        RouteNavigator.navigate("/me/setting_msg");
    }
}
