/*
 * Retry handler for the badge page's LoadingLayout. A click on the loading view calls
 * BadgeAwardedActivity.reload, and nothing else happens here.
 */
package app.user;

import club.dratenia.lib_ui.widget.LoadingLayout;
import club.dratenia.mgvoice.m_userhome.user.BadgeAwardedActivity;

public final class BadgeAwardedRetryListener implements LoadingLayout.OnLoadingClickListener {
    public final BadgeAwardedActivity activity;

    public BadgeAwardedRetryListener(final BadgeAwardedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick() {
        final BadgeAwardedActivity activity = this.activity;
        activity.reload();
    }
}
