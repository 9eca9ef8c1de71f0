/*
 * Retry handler for the received-gifts page's LoadingLayout. A click on the loading view calls
 * GiftReceivedActivity.reload, and nothing else happens here.
 */
package app.user;

import club.dratenia.lib_ui.widget.LoadingLayout;
import club.dratenia.mgvoice.m_userhome.user.GiftReceivedActivity;

public final class GiftReceivedRetryListener implements LoadingLayout.OnLoadingClickListener {
    public final GiftReceivedActivity activity;

    public GiftReceivedRetryListener(final GiftReceivedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick() {
        final GiftReceivedActivity activity = this.activity;
        activity.reload();
    }
}
