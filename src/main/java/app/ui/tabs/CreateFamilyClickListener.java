/*
 * Click handler that routes to the "/family/create" path through RouteNavigator on every click.
 */
package app.ui.tabs;

import android.view.View;

import app.about.handlers.RouteNavigator;

public final class CreateFamilyClickListener implements View.OnClickListener {
	@Override public void onClick(View v) {
		RouteNavigator.navigate("/family/create");
	}
}
