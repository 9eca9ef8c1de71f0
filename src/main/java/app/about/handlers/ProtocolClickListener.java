package app.about.handlers;

import android.view.View;

import router.ArouterNavigator;

/**
 * Opens the protocol page through the in-app web route.
 */
public final class ProtocolClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        ArouterNavigator.getInstance();
        ArouterNavigator.build("/home/web").withString("url", "https://app.example/protocol.html").navigation();
    }
}
