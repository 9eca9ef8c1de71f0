/*
 * Navigates to the super-admin policy route on any click, ignoring which view was tapped.
 */
package superadmin.ui;

import android.view.View;


import app.about.handlers.RouteNavigator;

public final class PolicyNavigationListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        RouteNavigator.navigate("/me/super_admin/policy");
    }
}
