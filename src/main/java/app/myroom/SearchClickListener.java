/*
 * Click listener that opens the /room/search route whichever view was clicked.
 */
package app.myroom;

import android.view.View;

import app.about.handlers.RouteNavigator;

// Opens the room search page.
public final class SearchClickListener implements View.OnClickListener {

    @Override
    public void onClick(View _v) {
        RouteNavigator.navigate("/room/search");
    }
}
