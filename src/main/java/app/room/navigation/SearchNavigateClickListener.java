/*
 * Click listener that opens the "/room/search" route through RouteNavigator.
 */
package app.room.navigation;

import android.view.View;

import app.about.handlers.RouteNavigator;

public final class SearchNavigateClickListener implements View.OnClickListener {
    public SearchNavigateClickListener() {}

    @Override
    public final void onClick(View view) {
        RouteNavigator.navigate("/room/search");
    }
}
