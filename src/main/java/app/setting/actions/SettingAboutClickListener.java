package app.setting.actions;

import android.view.View;

import app.about.handlers.RouteNavigator;

import club.dratenia.mgvoice.m_userhome.setting.SettingActivity;

public final class SettingAboutClickListener implements View.OnClickListener {
    /**
     * Settings row click handler that opens the about route. The clicked view is ignored.
     */
    @Override public final void onClick(View v) {
        int i = SettingActivity.INITIAL_VALUE;
        RouteNavigator.navigate("/about/about");
    }
}
