package app.user;

import club.dratenia.lib_ui.widget.LoadingLayout;
import club.dratenia.mgvoice.m_userhome.user.BadgeAwardedActivity;
import club.dratenia.mgvoice.m_userhome.user.BadgeFetchAllCoroutine;

public final class BadgeAwardedRetryListener implements LoadingLayout.RetryListener {
    public final BadgeAwardedActivity activity;

    public BadgeAwardedRetryListener(final BadgeAwardedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRetry() {
        final BadgeAwardedActivity activity = this.activity;
        // On retry, a fresh BadgeFetchAllCoroutine is started for the activity to reload all
        // badges.
        androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity).launchWhenCreated(new BadgeFetchAllCoroutine(activity, null));
    }
}
