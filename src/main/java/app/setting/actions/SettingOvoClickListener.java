package app.setting.actions;

import android.view.View;

import app.about.handlers.RouteNavigator;

import club.dratenia.mgvoice.m_userhome.setting.SettingActivity;

/**
 * Settings row click handler that opens the ovo settings route. The clicked view is ignored.
 */
public final class SettingOvoClickListener implements View.OnClickListener {
    @Override public final void onClick(View v) {
        int i = SettingActivity.INITIAL_VALUE;
        RouteNavigator.navigate("/ovo/settings");
    }
}
