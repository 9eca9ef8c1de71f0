/*
 * Click handler that opens the "/home/web" route, with a "url" that ApiHostProvider builds from
 * the family rule template path.
 */
package app.ui.tabs;

import android.view.View;

import app.about.handlers.RouteHelper;
import app.net.ApiHostProvider;

public final class FamilyRuleClickListener implements View.OnClickListener {
	@Override public void onClick(View v) {
		RouteHelper.buildPostcard("/home/web")
				.withString("url", ApiHostProvider.INSTANCE.buildUrl("/templates/family/rule.html"))
				.navigation();
	}
}
