/*
 * Each click routes to the "/about/change_environment" path through RouteNavigator, with no
 * extras.
 */
package app.about.handlers;

import android.view.View;

public final class ChangeEnvironmentClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        RouteNavigator.navigate("/about/change_environment");
    }
}
