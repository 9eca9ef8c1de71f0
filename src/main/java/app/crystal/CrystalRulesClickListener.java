/*
 * Opens the crystal rules page in the in-app web route, passing a full URL built from the rules
 * template path.
 */
package app.crystal;

import android.view.View;

import app.about.handlers.RouteHelper;
import app.net.ApiHostProvider;

public final class CrystalRulesClickListener implements View.OnClickListener {

    public CrystalRulesClickListener() {
    }

    public final void onClick(View view) {
        String url = ApiHostProvider.buildUrl("/templates/activity_rules/crystal_boom");
        RouteHelper.buildPostcard("/home/web").withString("url", url).navigation();
    }
}
