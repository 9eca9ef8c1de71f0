/*
 * A click handler that ignores the clicked view and always routes to the fixed room search path.
 */
package app.game;

import android.view.View;

import app.about.handlers.RouteNavigator;

/** Opens the room search page. */
public final class GameSearchClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        RouteNavigator.navigate("/room/search");
    }
}
