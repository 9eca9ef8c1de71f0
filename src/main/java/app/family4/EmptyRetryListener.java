/*
 * Retry handler for the notifications screen's empty view. It switches the view to its loading
 * state and asks the activity's presenter to refresh.
 */
package app.family4;

import android.view.View;

import club.dratenia.mgvoice.core.widget.EmptyView;
import club.dratenia.mgvoice.family.notifications.FamilyNotificationsActivity;

public final class EmptyRetryListener implements EmptyView.RetryClickListener {
    public final FamilyNotificationsActivity activity;

    public EmptyRetryListener(FamilyNotificationsActivity familyNotificationsActivity) {
        this.activity = familyNotificationsActivity;
    }

    @Override
    public final void onRetryClicked(View view) {
        FamilyNotificationsActivity familyNotificationsActivity = this.activity;
        EmptyView emptyView = familyNotificationsActivity.emptyView;
        // When the activity has no empty view, only the refresh runs.
        if (emptyView != null) {
            emptyView.showLoading();
        }
        familyNotificationsActivity.presenter.refresh();
    }
}
