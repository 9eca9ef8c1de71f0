/*
 * When any dialog using this listener closes, whether confirmed or cancelled, the save button
 * state of the user info edit screen is refreshed.
 */
package app.user;

import android.content.DialogInterface;

import club.dratenia.mgvoice.m_userhome.user.UserInfoEditActivity;

public final class UserInfoEditDismissListener implements DialogInterface.OnDismissListener {
    public final UserInfoEditActivity activity;

    public UserInfoEditDismissListener(final UserInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(final DialogInterface dialog) {
        activity.updateSaveButtonState();
    }
}
