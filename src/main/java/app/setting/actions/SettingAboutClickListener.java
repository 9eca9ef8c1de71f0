/*
 * On click, opens the about screen through RouteNavigator; the clicked view is ignored.
 */
package app.setting.actions;

import android.view.View;

import app.about.handlers.RouteNavigator;


public final class SettingAboutClickListener implements View.OnClickListener {
    @Override public final void onClick(View v) {
        RouteNavigator.navigate("/about/about");
    }
}
