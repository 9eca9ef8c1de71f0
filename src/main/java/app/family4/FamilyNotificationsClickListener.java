/*
 * Click handler that toggles the notifications activity's select mode by inverting the adapter's
 * current selectMode flag.
 */
package app.family4;

import android.view.View;

import club.dratenia.mgvoice.family.notifications.FamilyNotificationsActivity;

public final class FamilyNotificationsClickListener implements View.OnClickListener {
    public final FamilyNotificationsActivity activity;

    public FamilyNotificationsClickListener(FamilyNotificationsActivity familyNotificationsActivity) {
        this.activity = familyNotificationsActivity;
    }

    @Override
    public final void onClick(View view) {
        FamilyNotificationsActivity familyNotificationsActivity = this.activity;
        // With no items in the adapter the click does nothing, so select mode cannot be switched
        // on for an empty list.
        if (!familyNotificationsActivity.getAdapter().getData().isEmpty()) {
            familyNotificationsActivity.setSelectMode(!familyNotificationsActivity.getAdapter().selectMode);
        }
    }
}
