/*
 * On click, opens the ovo settings screen by route path through RouteNavigator.
 */
package app.setting.actions;

import android.view.View;

import app.about.handlers.RouteNavigator;


public final class SettingOvoClickListener implements View.OnClickListener {
    @Override public final void onClick(View v) {
        RouteNavigator.navigate("/ovo/settings");
    }
}
