/*
 * On click, opens the login account screen by route path; the clicked view is unused.
 */
package app.setting.actions;

import android.view.View;

import app.about.handlers.RouteNavigator;


public final class SettingAccountClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        RouteNavigator.navigate("/login/account");
    }
}
