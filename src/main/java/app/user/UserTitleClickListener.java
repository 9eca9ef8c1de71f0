/*
 * Opens the title picker for a user home page. The UserHomeInfo is passed as a User in a Bundle
 * under "UserInfo", and a UserTitleUpdateFunction for the activity receives the selection.
 */
package app.user;

import android.os.Bundle;
import android.view.View;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserHomeInfo;
import club.dratenia.mgvoice.core.dialog.DialogSetUserTitle;
import club.dratenia.mgvoice.m_userhome.user.UserHomeActivity;

import java.util.Collection;

public final class UserTitleClickListener implements View.OnClickListener {
    public final UserHomeInfo info;
    public final UserHomeActivity activity;

    public UserTitleClickListener(final UserHomeInfo info, final UserHomeActivity activity) {
        this.info = info;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {

        // UserHomeInfo is used as a User here, and the same object goes into the bundle as a
        // Parcelable.
        final User user = info;
        final Collection titles = user.getUserTitleList();
        // With a null or empty title list, the click is ignored and no dialog opens.
        if (titles != null) {
            final boolean isEmpty = titles.isEmpty();
            if (!isEmpty) {
                final Bundle bundle = new Bundle();
                bundle.putParcelable("UserInfo", user);

                final DialogSetUserTitle dialog = new DialogSetUserTitle();
                dialog.setArguments(bundle);
                dialog.setCancelable(true);
                // The callback is set before show, so a selection made in the dialog reaches this
                // activity.
                dialog.onSelectedCallback = new UserTitleUpdateFunction(activity);

                dialog.show(activity);
            }
        }
    }
}
