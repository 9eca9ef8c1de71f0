package app.about.handlers;

import android.view.View;

import router.ArouterNavigator;

/**
 * Opens the privacy page through the in-app web route.
 */
public final class PrivacyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        ArouterNavigator.getInstance();
        ArouterNavigator.build("/home/web").withString("url", "https://app.example/privacy.html").navigation();
    }
}
