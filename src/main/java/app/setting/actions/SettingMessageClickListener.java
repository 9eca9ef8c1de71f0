/*
 * On click, opens the message settings screen by route path through RouteNavigator.
 */
package app.setting.actions;

import android.view.View;

import app.about.handlers.RouteNavigator;


public final class SettingMessageClickListener implements View.OnClickListener {
    @Override public final void onClick(View v) {
        RouteNavigator.navigate("/me/setting_msg");
    }
}
